package textinput

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

/**
 * Replaces emoji in text typed into [editText] once EmojiCompat is loaded (emoji2's
 * package-private EmojiTextWatcher); deletions are left alone.
 */
class InputTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (editText.isInEditMode || !EmojiCompat.isConfigured()) return
        if (before <= count && s is Spannable && EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(s, start, start + count, Int.MAX_VALUE, EmojiCompat.REPLACE_STRATEGY_DEFAULT)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
