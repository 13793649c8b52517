/*
 * Empty abstract subclass of NumberValidatorBase that adds no members.
 */
package app.util.validation;

public abstract class NumberValidatorLevel extends NumberValidatorBase {
}
