package app.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.ConfigState
import app.layout.ModifierChain
import app.state.StateUpdater
import app.theme.Palette

/** The screen item that app.compose4.DefaultsInvoker (its default kind) restarts. */
object ScreenItems {

    /**
     * One item of a screen: the area of [modifier], tapped through [onClick] while [enabled]. Its
     * [palette], [updater], [config] and [index] are types and values that no file describes
     * further; they take no part in what it draws.
     */
    @JvmStatic
    @Composable
    fun render(
        palette: Palette,
        onClick: () -> Unit,
        modifier: ModifierChain,
        enabled: Boolean,
        updater: StateUpdater,
        config: ConfigState,
        index: Int,
    ) {
        Box(modifier = (modifier as Modifier).clickable(enabled = enabled, onClick = onClick))
    }
}
