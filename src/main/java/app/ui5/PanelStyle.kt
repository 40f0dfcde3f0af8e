package app.ui5

import topbar.TopBarType

/** How a panel looks: the layout of its top bar. */
interface PanelStyle {
    val topBarType: TopBarType
}

/** A panel shown as a sheet: its title centred in the top bar. */
object SheetPanelStyle : PanelStyle {
    override val topBarType: TopBarType = TopBarType.CENTRED
}

/** A panel shown as a full screen: its title beside the navigation icon. */
object ScreenPanelStyle : PanelStyle {
    override val topBarType: TopBarType = TopBarType.INLINE
}
