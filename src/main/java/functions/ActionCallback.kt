package functions

/** A one-argument callback; the project's name for Kotlin's `(Any?) -> Any?`. */
interface ActionCallback : Function1<Any?, Any?>
