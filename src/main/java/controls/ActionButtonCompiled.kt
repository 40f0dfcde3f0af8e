package controls

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.button.ButtonStyle
import widgets.TaskScreenCompose

/**
 * A button in its compiled form, as hand-compiled composables call it; it is widgets.ActionButton.
 * [defaults] marks the parameters left to their defaults: bit 0 the modifier, 2 the icon, 4 the
 * style (emphasis), 6 [showProgress] (false), 7 [enabled] (true).
 */
fun ActionButton(
    modifier: Modifier?, text: String?, icon: Int?, fillWidth: Boolean, style: ButtonStyle?, contentDescription: String?,
    showProgress: Boolean, enabled: Boolean, onClick: Function0<*>, composer: Composer, changed: Int, defaults: Int,
) {
    val mod = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    TaskScreenCompose.actionButton(
        mod, text, if (defaults and 4 != 0) null else icon, if (defaults and 16 != 0 || style == null) ButtonStyle.EMPHASIS else style,
        defaults and 64 == 0 && showProgress, defaults and 128 != 0 || enabled, onClick, composer,
    )
}

fun OverlayControls(
    modifier: Modifier, localizer: localization.Localizer, label: String, onAction: Function0<*>, enabled: Boolean,
    onDismiss: Function0<*>, onClose: Function0<*>, composer: Composer, changed: Int,
) {
    TaskScreenCompose.overlayControls(modifier, localizer, label, onAction, enabled, onDismiss, onClose, composer)
}
