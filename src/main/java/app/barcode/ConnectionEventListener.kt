package app.barcode

/** Looks up the value stored under [key] in [group]; null when there is none. */
interface ConnectionEventListener {
    fun lookup(group: String?, key: String?): String?
}
