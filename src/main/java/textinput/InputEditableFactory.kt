package textinput

import android.text.Editable
import androidx.emoji2.text.SpannableBuilder

/**
 * The editable factory of emoji-aware text fields (emoji2's package-private EmojiEditableFactory):
 * when DynamicLayout's ChangeWatcher class was found, editables are SpannableBuilders that keep
 * that watcher's spans in order.
 */
class InputEditableFactory : Editable.Factory() {
    override fun newEditable(source: CharSequence): Editable {
        val watcher = watcherClass
        return if (watcher != null) SpannableBuilder.create(watcher, source) else super.newEditable(source)
    }

    companion object {
        @JvmField
        val lock = Any()

        @Volatile
        var instance: Editable.Factory? = null

        @JvmStatic
        var watcherClass: Class<*>? = null
    }
}
