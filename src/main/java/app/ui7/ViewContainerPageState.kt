/*
 * Groups a view container's settings into one immutable value: style, content padding, top bar
 * type, and the menu, loading, scrolling and content flags.
 */
package app.ui7

import app.display.mode.PowerModeSetting
import topbar.TopBarType
import app.ui5.InsetsProvider

data class ViewContainerPageState(
	val style: PowerModeSetting,
	val contentPadding: InsetsProvider,
	val isMenuHidden: Boolean,
	val isLoading: Boolean,
	val isScrollable: Boolean,
	val topBarType: TopBarType,
	val showLazyColumnItems: Boolean,
	val showStickyContent: Boolean,
)
