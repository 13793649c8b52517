package app.supplier

/**
 * The flag-reading lambda of Google's measurement library that the minifier merged into the app's
 * mapper classes (FeatureMapper, TrialMapper): getFlag returns the current value of the flag its
 * kind selects.
 */
interface ValueSupplier {
    fun getFlag(): Any?
}
