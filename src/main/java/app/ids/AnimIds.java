/*
 * Holds anim_success as a public static int that any code may reassign.
 */
package app.ids;

public abstract class AnimIds {

    public static int anim_success = 2131951616;
}
