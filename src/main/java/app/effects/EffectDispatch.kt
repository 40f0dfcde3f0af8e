package app.effects

import android.app.Activity
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult

/**
 * The dispose step of a DisposableEffect (merged lambda class: [kind] picks the one; app/dispatch6/DispatchLambda).
 * Kind 9 clears the keep-screen-on flag that the effect set on the window of the activity [target]
 * (nothing to clear without an activity).
 */
class EffectDispatch(
    private val kind: Int,
    private val target: Any?,
) : DisposableEffectResult {

    override fun dispose() {
        when (kind) {
            9 -> (target as Activity?)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            else -> Unit
        }
    }
}
