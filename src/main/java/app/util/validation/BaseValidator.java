package app.util.validation;

/**
 * Root of the number validator classes; it declares no members.
 */
public abstract class BaseValidator {
}
