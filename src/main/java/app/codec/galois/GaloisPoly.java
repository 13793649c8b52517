/*
 * Holds polynomials over a GaloisField as coefficient arrays, highest degree first, and does their
 * arithmetic, handing each element product to the field. The constructor keeps the array
 * normalized so only the zero polynomial starts with 0, which isZero and degree rely on. Addition
 * is XOR, and the operations taking two polynomials reject mismatched fields.
 */
package app.codec.galois;

/**
 * A polynomial whose coefficients are elements of a GaloisField. Index 0 of coefficients holds
 * the highest-degree coefficient; leading zeros are dropped, except for the zero polynomial.
 */
public final class GaloisPoly {

    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int length = coefficients.length;
        // Strips leading zeros: {0, 0, 5, 1} becomes {5, 1}, and all zeros becomes {0}. An array
        // without a leading zero is stored as given, not copied.
        if (length > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                this.coefficients = new int[] {0};
            } else {
                this.coefficients = new int[length - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    public int degree() {
        return coefficients.length - 1;
    }

    public boolean isZero() {
        // Valid only because construction removes leading zeros.
        return coefficients[0] == 0;
    }

    /** Coefficient of the x^degree term. */
    public int getCoefficient(int degree) {
        // Index counts from the highest term: for {4, 7, 9}, getCoefficient(0) is 9 and
        // getCoefficient(2) is 4; a degree above degree() throws ArrayIndexOutOfBoundsException.
        return coefficients[coefficients.length - 1 - degree];
    }

    /** Value of the polynomial at a. */
    public int evaluateAt(int a) {
        if (a == 0) {
            return getCoefficient(0);
        }
        if (a == 1) {
            // Every power of 1 is 1, so the value is the XOR of all coefficients.
            int result = 0;
            for (int coefficient : coefficients) {
                result ^= coefficient;
            }
            return result;
        }
        // Horner's rule: for {2, 3}, the result is multiply(a, 2) XOR 3.
        int result = coefficients[0];
        for (int i = 1; i < coefficients.length; i++) {
            result = field.multiply(a, result) ^ coefficients[i];
        }
        return result;
    }

    /** Sum of both polynomials; in GF(2^n) adding and subtracting are the same. */
    public GaloisPoly addOrSubtract(GaloisPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GaloisPolys do not have same GaloisField field");
        }
        // A zero operand returns the other polynomial object itself, not a new one.
        if (isZero()) {
            return other;
        }
        if (other.isZero()) {
            return this;
        }
        int[] smaller = coefficients;
        int[] larger = other.coefficients;
        if (smaller.length > larger.length) {
            int[] temp = smaller;
            smaller = larger;
            larger = temp;
        }
        int[] sum = new int[larger.length];
        // Aligns the lowest terms on the right: {1, 0, 1} plus {1, 1} copies the leading 1 and
        // gives {1, 1, 0}.
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int i = lengthDiff; i < larger.length; i++) {
            sum[i] = smaller[i - lengthDiff] ^ larger[i];
        }
        return new GaloisPoly(field, sum);
    }

    public GaloisPoly multiply(GaloisPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GaloisPolys do not have same GaloisField field");
        }
        if (isZero() || other.isZero()) {
            return field.zeroPoly;
        }
        int[] a = coefficients;
        int[] b = other.coefficients;
        int[] product = new int[a.length + b.length - 1];
        for (int i = 0; i < a.length; i++) {
            for (int j = 0; j < b.length; j++) {
                // Indices counted from the top add like exponents, so a[i]·b[j] lands at i + j,
                // and XOR adds it to the terms already there.
                product[i + j] ^= field.multiply(a[i], b[j]);
            }
        }
        return new GaloisPoly(field, product);
    }

    public GaloisPoly multiply(int scalar) {
        if (scalar == 0) {
            return field.zeroPoly;
        }
        if (scalar == 1) {
            return this;
        }
        int[] product = new int[coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], scalar);
        }
        return new GaloisPoly(field, product);
    }

    public GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return field.zeroPoly;
        }
        // Extra trailing zeros shift every term up by degree: {3, 1} times c·x^2 becomes {3c, c,
        // 0, 0}.
        int[] product = new int[coefficients.length + degree];
        for (int i = 0; i < coefficients.length; i++) {
            product[i] = field.multiply(coefficients[i], coefficient);
        }
        return new GaloisPoly(field, product);
    }
}
