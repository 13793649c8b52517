package app.update

/**
 * No update known and nothing in progress.
 */
object Idle : UpdateState() {
    override fun toString(): String = "Idle"
}
