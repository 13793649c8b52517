/*
 * Holds a single resource identifier in a non-final static int field.
 */
package app.resources2;

public abstract class ResourceIds {
    public static int abc_vector_test = 2131230912;
}
