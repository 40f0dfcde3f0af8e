package jb

import android.view.WindowManager
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import host.HostActivity

/**
 * The recipe screen's activity effect (kind 9): keeps the screen on while the recipe is shown (the
 * cook reads it at the oven) and lets it sleep again when the recipe leaves.
 */
class KeepScreenOnEffect(private val kind: Int, private val activity: HostActivity?) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val window = activity?.window
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        return object : DisposableEffectResult {
            override fun dispose() {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}
