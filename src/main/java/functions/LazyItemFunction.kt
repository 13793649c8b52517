package functions

/** A lazy-list item lambda in its compiled shape: `invoke(itemScope, index, composer, changed)`. */
interface LazyItemFunction : Function4<Any?, Any?, Any?, Any?, Any?>
