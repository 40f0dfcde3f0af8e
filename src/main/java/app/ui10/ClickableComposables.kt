package app.ui10

import androidx.compose.runtime.Composer
import app.camera.CameraActionBridges
import app.connectivity2.LabelResolver

/**
 * The clickable item in the compiled form (changed int, click action, label resolver, composer)
 * that app.camera.CameraActionDispatcher (mode 0) calls.
 */
object ClickableComposables {
    @JvmStatic
    fun ClickableItem(changed: Int, onClick: Function0<Unit>, labels: LabelResolver, composer: Composer) {
        CameraActionBridges.clickableItem(changed, onClick, labels, composer)
    }
}
