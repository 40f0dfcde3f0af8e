package widgets

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.ui11.composeInline

/** Icon buttons of the hand-compiled screens, in the compiled form their calls use. */
object IconButtons {
    /** A button showing the drawable [iconRes] in [tint], running [onClick]; [enabled] or not. */
    @JvmStatic
    fun iconButton(
        modifier: Modifier?, iconRes: Int, selected: Boolean, tint: Color, enabled: Boolean, onClick: Function0<*>,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composeInline(composer, changed) {
            // A resource id that this build's resources do not hold (the callers may pass the literal
            // ids of another build) draws the button without its icon.
            val context = androidx.compose.ui.platform.LocalContext.current
            val known = androidx.compose.runtime.remember(iconRes) { iconRes != 0 && runCatching { context.resources.getResourceName(iconRes) }.isSuccess }
            IconButton(onClick = { onClick.invoke() }, modifier = modifier ?: Modifier, enabled = enabled) {
                if (known) Icon(painterResource(iconRes), contentDescription = null, tint = tint)
            }
        }
    }
}
