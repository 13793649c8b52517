package functions

/** A composable lambda with one parameter in its compiled shape: `invoke(parameter, composer, changed)`. */
interface ComposableFunction3 : Function3<Any?, Any?, Any?, Any?>
