package app.connection

/** Two no-op callbacks (scroll-feedback style) that the minifier merged into ProtocolSslSupport. */
interface ConnectionListener {
    fun onValuesChanged(first: Int, second: Int, third: Int, flag: Boolean)

    fun onBoundsChanged(left: Int, top: Int, right: Int, bottom: Int)
}
