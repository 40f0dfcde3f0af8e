package app.ui10

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.common.model.ScrollOffsetState
import app.progress.MaterialTheme
import app.ui.background.BackgroundType
import app.ui11.composeInline
import theme.AppTheme
import topbar.TitleStyle
import topbar.TopBarScrollState
import topbar.TopBarType as HeaderStyle

/**
 * [CollapsingTopAppBar] in the compiled form that the hand-compiled Java screens call it in
 * (app.actions.SettingsItemsContent, app.common.model.ScreenContentLambda): its 21 slots in order,
 * then the Composer, the three changed words and the default mask. Kotlin cannot declare that form
 * as a composable, and Java cannot call the bar's own compiled form (its name carries the value
 * classes' mangling), so the nested object stands under the facade's name and draws the bar
 * through the tree's inline-composition helper (the tree's way: app.appliance.nav2.RouteBridges).
 */
object TopBarBridges {

    /** app.ui10.TopNavBarKt. */
    object TopNavBarKt {

        /**
         * Bit i of [defaults] set means slot i takes the bar's default. The Java screens hand the
         * colours and the alignment over in their compiled (packed) form, and stand-in types for
         * three slots: a [MaterialTheme] role for the background, a [ScrollOffsetState] for the
         * scroll state, and title and header styles of types with no members (which therefore
         * take the bar's defaults unless they are the bar's own types).
         */
        /** [topBar] under the name app.about.ThemedSurfaceLambda calls it by, the same 26 arguments. */
        @JvmStatic
        fun TopNavBar(
            title: String?, titleStyle: Any?, titleAlign: Int, headerStyle: Any?, showBackButton: Boolean, backIcon: Int,
            backIconTint: Long, onBackClick: (() -> Any?)?, showActions: Boolean, actionIcon: Int?, actionIconTint: Long,
            showActionBadge: Boolean, onActionClick: (() -> Any?)?, actionContentDescription: String?, showSecondAction: Boolean,
            secondActionIcon: Int?, onSecondActionClick: (() -> Any?)?, background: Any?, backgroundColor: Long?,
            scrollState: Any?, headerMaxLines: Int, composer: Composer, changed: Int, changed1: Int, changed2: Int, defaults: Int,
        ) = topBar(
            title, titleStyle, titleAlign, headerStyle, showBackButton, backIcon, backIconTint, onBackClick, showActions,
            actionIcon, actionIconTint, showActionBadge, onActionClick, actionContentDescription, showSecondAction,
            secondActionIcon, onSecondActionClick, background, backgroundColor, scrollState, headerMaxLines, composer,
            changed, changed1, changed2, defaults,
        )

        @JvmStatic
        fun topBar(
            title: String?,
            titleStyle: Any?,
            titleAlign: Int,
            headerStyle: Any?,
            showBackButton: Boolean,
            backIcon: Int,
            backIconTint: Long,
            onBackClick: (() -> Any?)?,
            showActions: Boolean,
            actionIcon: Int?,
            actionIconTint: Long,
            showActionBadge: Boolean,
            onActionClick: (() -> Any?)?,
            actionContentDescription: String?,
            showSecondAction: Boolean,
            secondActionIcon: Int?,
            onSecondActionClick: (() -> Any?)?,
            background: Any?,
            backgroundColor: Long?,
            scrollState: Any?,
            headerMaxLines: Int,
            composer: Composer,
            changed: Int,
            @Suppress("UNUSED_PARAMETER") changed1: Int,
            @Suppress("UNUSED_PARAMETER") changed2: Int,
            defaults: Int,
        ) {
            fun given(slot: Int) = defaults and (1 shl slot) == 0
            composeInline(composer, changed) {
                // A ScrollOffsetState drives the bar through a scroll state that starts at its
                // offset; reading the offset here redraws the bar when it moves, and the limit the
                // bar sets is written back.
                val offsetState = if (given(19)) scrollState as? ScrollOffsetState else null
                val barScrollState = when {
                    !given(19) -> null
                    scrollState is TopBarScrollState -> scrollState
                    offsetState != null -> TopBarScrollState(offsetState.offsetX)
                    else -> null
                }
                CollapsingTopAppBar(
                    title = if (given(0)) title else null,
                    titleStyle = (titleStyle as? TitleStyle)?.takeIf { given(1) } ?: TitleStyle.SCREEN,
                    titleAlign = if (given(2)) TextAlign.values().firstOrNull { it.hashCode() == titleAlign } ?: TextAlign.Start else TextAlign.Start,
                    headerStyle = (headerStyle as? HeaderStyle)?.takeIf { given(3) } ?: HeaderStyle.LARGE,
                    showBackButton = given(4) && showBackButton,
                    backIcon = if (given(5)) backIcon else 2131165762,
                    backIconTint = if (given(6)) Color(backIconTint.toULong()) else AppTheme.colors.iconDefault,
                    onBackClick = { if (given(7)) onBackClick?.invoke() },
                    showActions = if (given(8)) showActions else true,
                    actionIcon = if (given(9)) actionIcon else null,
                    actionIconTint = if (given(10)) Color(actionIconTint.toULong()) else AppTheme.colors.iconDefault,
                    showActionBadge = given(11) && showActionBadge,
                    onActionClick = { if (given(12)) onActionClick?.invoke() },
                    actionContentDescription = if (given(13)) actionContentDescription else null,
                    showSecondAction = given(14) && showSecondAction,
                    secondActionIcon = if (given(15)) secondActionIcon else null,
                    onSecondActionClick = { if (given(16)) onSecondActionClick?.invoke() },
                    background = when {
                        given(17) && background is BackgroundType -> background
                        given(17) && background == MaterialTheme.OnSurface -> BackgroundType.OnSurface
                        else -> BackgroundType.OnBackground
                    },
                    backgroundColor = if (given(18)) backgroundColor else null,
                    scrollState = barScrollState,
                    headerMaxLines = if (given(20)) headerMaxLines else 1,
                )
                if (offsetState != null && barScrollState != null) {
                    offsetState.offsetY = barScrollState.maxOffsetPx
                }
            }
        }
    }
}
