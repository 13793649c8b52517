package app.codec.galois;

public final class GaloisField {

    /**
     * A Galois field of size 4096 with primitive polynomial 0x1069 and generator base 1.
     */
    public static final GaloisField FIELD_4201 = new GaloisField(
            0x1069, 4096, 1);

    /**
     * A Galois field of size 1024 with primitive polynomial 0x409 and generator base 1.
     */
    public static final GaloisField FIELD_1033 = new GaloisField(
            0x409, 1024, 1);

    /**
     * A Galois field of size 64 with primitive polynomial 0x43 and generator base 1.
     */
    public static final GaloisField FIELD_67 = new GaloisField(
            0x43, 64, 1);

    /**
     * A Galois field of size 16 with primitive polynomial 0x13 and generator base 1.
     */
    public static final GaloisField FIELD_19 = new GaloisField(
            0x13, 16, 1);

    /**
     * A Galois field of size 256 with primitive polynomial 0x11D and generator base 0.
     */
    public static final GaloisField FIELD_285 = new GaloisField(
            0x11D, 256, 0);

    /**
     * A Galois field of size 256 with primitive polynomial 0x12D and generator base 1.
     */
    public static final GaloisField FIELD_301 = new GaloisField(
            0x12D, 256, 1);

    public static final GaloisField DEFAULT_QR_FIELD = FIELD_285;
    public static final GaloisField DEFAULT_AZTEC_FIELD = FIELD_67;

    public final int size;
    public final int primitivePolynomial;
    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPoly zeroPoly;
    public final GaloisPoly onePoly;
    public final int generatorBase;

    public GaloisField(int primitivePolynomial, int size, int generatorBase) {
        this.primitivePolynomial = primitivePolynomial;
        this.size = size;
        this.generatorBase = generatorBase;

        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        // Builds successive powers of 2. When a shift reaches size, xoring the polynomial reduces
        // it below size. For size 16 and polynomial 0x13, 8 shifts to 16, and 16 ^ 0x13 = 3.
        for (int i = 0; i < size; i++) {
            this.expTable[i] = x;
            x <<= 1; // x = x * 2; we're assuming the generator alpha is 2
            if (x >= size) {
                x ^= primitivePolynomial;
                // Keeps x within the bits below size.
                x &= size - 1;
            }
        }
        // With a primitive polynomial, expTable[size - 1] is 1 again, so stopping at size - 2
        // keeps logTable[1] at 0.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        // logTable[0] == 0 but this should never be used
        zeroPoly = new GaloisPoly(this, new int[] {0});
        onePoly = new GaloisPoly(this, new int[] {1});
    }

    /**
     * @return the monomial representing coefficient * x^degree
     */
    public GaloisPoly monomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero coefficient gives the shared zero polynomial whatever the degree.
        if (coefficient == 0) {
            return zeroPoly;
        }
        // Index 0 holds the highest-degree coefficient, and the lower ones stay zero.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GaloisPoly(this, coefficients);
    }

    /**
     * @return multiplicative inverse of a
     */
    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // For a = 1, log is 0 and the index is size - 1, whose entry is 1.
        return expTable[size - logTable[a] - 1];
    }

    /**
     * @return product of a and b in GF(size)
     */
    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logs add modulo size - 1, the size of the nonzero group.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitivePolynomial) + ',' + size + ')';
    }

}
