package app.ui7

import app.display.mode.PowerModeSetting
import app.ui5.InsetsProvider
import topbar.TopBarType

/**
 * A change handler of the view container debug panel, in the shape its panel builds it
 * (ScreenUpdateHandler2(onSelect, state, kind), beside [ScreenUpdateHandler]):
 * it hands [onSelect] a copy of [state] with the field of [kind] set to the new value: 0 the
 * content padding, 1 the top bar type, 2 loading, 3 the lazy column, 4 the sticky content,
 * 5 scrolling, 6 the style.
 */
class ScreenUpdateHandler2(
    val onSelect: (Any?) -> Unit,
    val state: ViewContainerPageState,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val next = when (kind) {
            0 -> state.copy(contentPadding = value as InsetsProvider)
            1 -> state.copy(topBarType = value as TopBarType)
            2 -> state.copy(isLoading = value as Boolean)
            3 -> state.copy(showLazyColumnItems = value as Boolean)
            4 -> state.copy(showStickyContent = value as Boolean)
            5 -> state.copy(isScrollable = value as Boolean)
            else -> state.copy(style = value as PowerModeSetting)
        }
        onSelect(next)
    }
}
