package platform

import android.content.Context
import android.widget.FrameLayout

/**
 * A view holding an input session that is released ([dispose]) when the view leaves the window,
 * unless an ancestor keeps it (app.ui.animation.AttachStateListener kind 2).
 */
abstract class SessionInputView(context: Context) : FrameLayout(context) {
    /** Releases the view's session. */
    abstract fun dispose()
}
