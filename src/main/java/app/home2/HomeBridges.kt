package app.home2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.api.TextKey
import app.connectivity2.ResourceStrings
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import app.toolbar.NavigationAction
import app.toolbar.ToolbarActions
import app.ui11.composeInline
import app.ui5.DefaultPanelLayout
import app.ui5.Panel
import app.ui5.PanelLayout
import styles.ScreenStyle
import styles.ScreenStyles
import theme.AppTheme
import tokens.AppTypography
import topbar.TopBarType

/**
 * The library composables and the tree's own ones in the compiled form that HomeKt (hand-compiled
 * Compose) calls them in: each nested object stands under the facade name that HomeKt gives
 * (Kotlin cannot name a file facade, nor declare a composable's compiled form), and draws through
 * the tree's inline-composition helper (the tree's way: app.ui10.TopBarBridges).
 */
object HomeBridges {

    /** app.ui10.TopNavBarKt. */
    object TopNavBarKt {
        /** The scroll behaviour of a large, collapsing top bar (as app.ui5.Panel makes for its LARGE header). */
        @OptIn(ExperimentalMaterial3Api::class)
        @JvmStatic
        fun rememberScrollBehavior(composer: Composer): TopAppBarScrollBehavior {
            var behavior: TopAppBarScrollBehavior? = null
            composeInline(composer, 0) { behavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior() }
            return behavior!!
        }
    }

    /** app.ui5.PanelKt. */
    object PanelKt {
        /**
         * app.ui5.Panel with its 16 slots in order, then the Composer, two changed words and the
         * default mask: bit i of [defaults] set means slot i takes Panel's default. Composable slots
         * come as compiled composable lambdas.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun panel(
            modifier: Modifier?,
            scrollEnabled: Boolean,
            allowExpand: Boolean,
            style: TopBarType?,
            title: String?,
            navigation: NavigationAction?,
            actions: ToolbarActions?,
            bottomBar: Any?,
            onBack: (() -> Unit)?,
            footer: Any?,
            background: PowerModeSetting?,
            layout: PanelLayout?,
            handle: Any?,
            side: Any?,
            listState: LazyListState?,
            content: ((LazyListScope) -> Unit)?,
            composer: Composer,
            changed: Int,
            @Suppress("UNUSED_PARAMETER") changed1: Int,
            defaults: Int,
        ) {
            fun given(slot: Int) = defaults and (1 shl slot) == 0
            composeInline(composer, changed) {
                Panel(
                    modifier = if (given(0) && modifier != null) modifier else Modifier,
                    scrollEnabled = if (given(1)) scrollEnabled else true,
                    allowExpand = given(2) && allowExpand,
                    style = if (given(3)) style else TopBarType.INLINE,
                    title = if (given(4)) title else null,
                    navigation = if (given(5)) navigation else null,
                    actions = if (given(6)) actions else null,
                    bottomBar = if (given(7)) bottomBar as (@Composable () -> Unit)? else null,
                    onBack = if (given(8)) onBack else null,
                    footer = if (given(9)) footer as (@Composable () -> Unit)? else null,
                    background = if (given(10) && background != null) background else LowPowerMode.INSTANCE,
                    layout = if (given(11) && layout != null) layout else DefaultPanelLayout,
                    handle = if (given(12)) handle as (@Composable () -> Unit)? else null,
                    side = if (given(13)) side as (@Composable () -> Unit)? else null,
                    listState = if (given(14)) listState else null,
                    content = if (given(15)) content else null,
                )
            }
        }
    }

    /** app.ui10.AirPurifierComponentsKt. */
    object AirPurifierComponentsKt {
        /**
         * Draws the label [text] with [modifier], in [style] where one is given (else the label
         * style) and the colour [color] (packed) where given (else the label colour). Slots 3, 5 and
         * 6 are left to their defaults by every caller; bit i of [defaults] set means slot i takes
         * its default.
         */
        @JvmStatic
        fun labelText(
            text: String,
            style: TextStyle?,
            modifier: Modifier?,
            @Suppress("UNUSED_PARAMETER") slot3: Any?,
            color: Long,
            @Suppress("UNUSED_PARAMETER") slot5: Any?,
            @Suppress("UNUSED_PARAMETER") slot6: Any?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            fun given(slot: Int) = defaults and (1 shl slot) == 0
            composeInline(composer, changed) {
                Text(
                    text = text,
                    modifier = if (given(2) && modifier != null) modifier else Modifier,
                    color = if (given(4)) Color(color.toULong()) else AppTheme.colors.labelText(),
                    style = style?.takeIf { given(1) } ?: (AppTheme.defaults.typography as AppTypography).labelStyle(),
                )
            }
        }
    }

    /** app.screens2.ApplianceUtilsKt. */
    object ApplianceUtilsKt {
        /** The look of the home screen's item lists; no file gives one, so lists open collapsed. */
        @JvmStatic
        fun settings(): ItemListSettings = ItemListSettings(isExpanded = false)
    }

    /** The look of the home screen's item lists: whether their last row shows all its lines. */
    class ItemListSettings(val isExpanded: Boolean)

    /** The tasks (home) screen's look, under the name HomeKt reads it by. */
    object TaskMainScreen {
        /** The screen's current look holder. */
        @JvmField
        val current: ScreenLook = ScreenLook(ScreenStyles.Default)
    }

    /** A screen's look: its [style] (the plain screen's look for the tasks screen). */
    class ScreenLook(val style: ScreenStyle)
}

/** The text of [key], read through the app's strings (HomeKt's item values). */
internal fun ResourceStrings.textOf(key: TextKey): String = getString(key)
