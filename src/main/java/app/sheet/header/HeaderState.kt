package app.sheet.header

import topbar.TopBarType
import ui.CloseButtonMode

/** The header of a bottom-sheet screen: its [title], its bar [style] and its close button. */
data class HeaderState(
    val title: String,
    val style: TopBarType,
    val closeButtonMode: CloseButtonMode = CloseButtonMode.CLOSE,
)
