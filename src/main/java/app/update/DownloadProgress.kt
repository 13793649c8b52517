package app.update

/**
 * A download is running; percent is null while the progress is unknown.
 */
data class DownloadProgress(val percent: Int?) : UpdateState()
