package app.textinput

import android.annotation.SuppressLint
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Starts stylus handwriting into a view (API 34 and later; callers check the level). */
object StylusHandwriting {
    @SuppressLint("NewApi")
    fun start(inputMethodManager: InputMethodManager, view: View) {
        inputMethodManager.startStylusHandwriting(view)
    }
}
