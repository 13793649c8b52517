/*
 * Empty abstract level between BaseValidator and NumberValidatorLevel, with no members.
 */
package app.util.validation;

public abstract class NumberValidatorBase extends BaseValidator {
}
