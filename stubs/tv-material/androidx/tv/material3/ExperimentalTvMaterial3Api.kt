// Stand-in for androidx.tv:tv-material (not served by the registry): the opt-in marker that the
// project's TV screens name in @OptIn. No member of this stand-in requires it.
package androidx.tv.material3

@RequiresOptIn(message = "This tv-material API is experimental.", level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalTvMaterial3Api
