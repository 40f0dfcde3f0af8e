package app.ui5

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.display.mode.PowerModeSetting
import topbar.BackHandlerState
import topbar.TopBarType

/**
 * [FullPanel] in the form the map and status screens call it: a top bar of [topBarType] (none when
 * null) under [title], the back action [onBack] (which also takes the system back), drawn in the
 * colors of [powerMode].
 */
@Composable
fun FullPanel(
    modifier: Modifier = Modifier,
    scrollable: Boolean = false,
    topBarType: TopBarType? = TopBarType.INLINE,
    title: String? = null,
    onBack: BackHandlerState?,
    powerMode: PowerModeSetting,
    content: @Composable () -> Unit,
) {
    FullPanel(
        modifier = modifier,
        isScrollable = scrollable,
        topBarType = topBarType ?: TopBarType.INLINE,
        title = if (topBarType == null) null else title,
        backHandlerState = onBack,
        powerMode = powerMode,
        content = content,
    )
}
