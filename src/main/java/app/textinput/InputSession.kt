package app.textinput

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** A text input session on [view]: the view the keyboard or stylus writes into. */
class InputSession(val view: View?) {
    /** The system's input method manager, from the view's context. */
    fun inputMethodManager(): InputMethodManager =
        requireNotNull(view).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
