package app.util.validation;

public abstract class FloatLiteralValidator extends NumberValidatorLevel {

    /**
     * Checks whether the string, ignoring surrounding whitespace, is a floating-point literal:
     * decimal or hexadecimal, optionally signed, with an optional exponent and 'f'/'d' suffix,
     * or NaN / Infinity.
     */
    public static final boolean isFloatLiteral(final String s) {
        // An empty string gives end = -1, so nothing is scanned and false is returned. A null
        // string throws.
        int end = s.length() - 1;
        int i;

        // Skip whitespace from the beginning
        for (i = 0; i <= end && s.charAt(i) <= ' '; i++) {}

        if (i <= end) {
            // Skip whitespace from the end
            for (; end > i && s.charAt(end) <= ' '; end--) {}

            // Skip optional leading sign
            if (s.charAt(i) == '+' || s.charAt(i) == '-') {
                i++;
            }

            if (i <= end) {
                boolean isHex;
                if (s.charAt(i) == '0') {
                    int next = i + 1;
                    // After an optional sign, so "-0" is also accepted.
                    if (next > end) { // A lone '0' is valid
                        return true;
                    }
                    // OR with 0x20 folds uppercase ASCII letters to lowercase, so "0X" and "0x"
                    // both match.
                    if ((s.charAt(next) | 0x20) == 'x') {
                        i += 2; // Skip over the "0x" prefix
                        // Hexadecimal digits before the separator
                        int pos;
                        for (pos = i; pos <= end; pos++) {
                            char c = s.charAt(pos);
                            // Masking to 16 bits makes characters below '0' large, so a single
                            // unsigned compare tests each digit range.
                            if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                                break;
                            }
                        }
                        boolean hasIntegerDigits = i != pos;
                        if (pos <= end) {
                            boolean hasFractionDigits;
                            if (s.charAt(pos) == '.') {
                                pos++;
                                // Hexadecimal digits after the separator
                                int fractionEnd;
                                for (fractionEnd = pos; fractionEnd <= end; fractionEnd++) {
                                    char c = s.charAt(fractionEnd);
                                    if ((c - '0' & 0xffff) >= 10 && ((c | 0x20) - 'a' & 0xffff) >= 6) {
                                        break;
                                    }
                                }
                                hasFractionDigits = pos != fractionEnd;
                                pos = fractionEnd;
                            } else {
                                hasFractionDigits = false;
                            }
                            if (hasIntegerDigits || hasFractionDigits) {
                                i = pos;
                            } else {
                                i = -1;
                            }
                        } else {
                            i = -1;
                        }
                        // A hexadecimal literal must go on with a binary exponent
                        if (i == -1 || i > end) {
                            return false;
                        }
                        isHex = true;
                    } else {
                        isHex = false;
                    }
                } else {
                    isHex = false;
                }

                if (!isHex) {
                    // Decimal digits before the separator
                    int pos;
                    for (pos = i; pos <= end && (s.charAt(pos) - '0' & 0xffff) < 10; pos++) {}
                    boolean hasIntegerDigits = i != pos;
                    if (pos > end) {
                        i = pos;
                    } else {
                        boolean hasFractionDigits;
                        if (s.charAt(pos) == '.') {
                            pos++;
                            // Decimal digits after the separator
                            for (i = pos; i <= end && (s.charAt(i) - '0' & 0xffff) < 10; i++) {}
                            hasFractionDigits = pos != i;
                        } else {
                            i = pos;
                            hasFractionDigits = false;
                        }
                        if (!hasIntegerDigits && !hasFractionDigits) {
                            // Without any digits only NaN or Infinity may follow
                            String expectedSymbol;
                            // i is where the digits stopped. end == i + 2 leaves three characters,
                            // the length of NaN, and i + 7 leaves eight, the length of Infinity.
                            if (end == i + 2) {
                                expectedSymbol = "NaN";
                            } else if (end == i + 7) {
                                expectedSymbol = "Infinity";
                            } else {
                                expectedSymbol = null;
                            }
                            if (expectedSymbol == null || kotlin.text.StringsKt.indexOf(s, expectedSymbol, i, false) != i) {
                                i = -1;
                            } else {
                                i = end + 1;
                            }
                        }
                    }
                    if (i == -1) {
                        return false;
                    }
                    // Plain digits with an optional fraction, such as "12." or ".5", are accepted
                    // here.
                    if (i > end) {
                        return true;
                    }
                }

                // Exponent ('p' for hexadecimal, 'e' for decimal) or a type suffix
                int pos = i + 1;
                int marker = s.charAt(i) | 0x20;
                // Hex literals need 'p' and decimal literals 'e'. Anything else must be a suffix.
                if (marker != (isHex ? 'p' : 'e')) {
                    // A 'f' or 'd' suffix is allowed only at the end of a decimal literal
                    if (isHex || marker != 'f' && marker != 'd' || pos <= end) {
                        return false;
                    }
                } else {
                    // A bare marker such as "1e" fails.
                    if (pos > end) {
                        return false;
                    }
                    // (Signed) exponent
                    if (s.charAt(pos) == '+' || s.charAt(pos) == '-') {
                        // Skips the marker and the sign. "1e+" then fails.
                        pos = i + 2;
                        if (pos > end) {
                            return false;
                        }
                    }
                    // Exponent digits
                    int digitsStart = pos;
                    for (; pos <= end && (s.charAt(pos) - '0' & 0xffff) < 10; pos++) {}
                    if (pos == digitsStart) {
                        return false;
                    }
                    if (pos <= end) {
                        // Only a single 'f' or 'd' suffix may follow the exponent
                        if (pos != end) {
                            return false;
                        }
                        int suffix = s.charAt(pos) | 0x20;
                        if (suffix != 'f' && suffix != 'd') {
                            return false;
                        }
                    }
                }
                return true;
            }
        }
        return false;
    }

}
