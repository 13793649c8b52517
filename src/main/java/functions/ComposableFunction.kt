package functions

/** A composable lambda in its compiled shape: `invoke(composer, changed)`. */
interface ComposableFunction : Function2<Any?, Any?, Any?>
