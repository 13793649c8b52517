package functions

/** A no-argument action; the project's name for Kotlin's `() -> Any?`. */
interface ActionFunction : Function0<Any?>
