package emojiwidget

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

/**
 * Puts emoji spans into [editText]'s text as it is typed, once EmojiCompat has loaded; the text
 * that changed is processed where it was changed, keeping the cursor where it was.
 */
class EmojiTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (editText.isInEditMode || s !is Editable || before > count) return
        if (!EmojiCompat.isConfigured() || EmojiCompat.get().loadState != EmojiCompat.LOAD_STATE_SUCCEEDED) return
        val selectionStart = Selection.getSelectionStart(s)
        val selectionEnd = Selection.getSelectionEnd(s)
        EmojiCompat.get().process(s, start, start + count)
        if (selectionStart >= 0 && selectionEnd >= 0) Selection.setSelection(s, selectionStart, selectionEnd)
    }

    override fun afterTextChanged(s: Editable?) {}
}
