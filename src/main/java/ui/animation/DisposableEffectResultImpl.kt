package ui.animation

import androidx.camera.core.CameraControl
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/**
 * The dispose step of the screens' DisposableEffects (merged lambda class: [kind] picks the one).
 * Kind 0 clears the flag that the effect set on start (app/feed/ui/StateSetter); kind 1 turns off the
 * torch of the camera held in [state] (app/account/StateSetter); kind 2 leaves the map state as it is
 * (app/map2/StateSetterLambda: its effect sets nothing on start).
 */
class DisposableEffectResultImpl(
    private val kind: Int,
    private val state: MutableState<*>,
) : DisposableEffectResult {

    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> (state as MutableState<Any?>).value = false
            1 -> (state.value as? CameraControl)?.enableTorch(false)
            else -> Unit
        }
    }
}
