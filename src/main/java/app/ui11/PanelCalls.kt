package app.ui11

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.consent.onboarding.OnboardingStepsLambda
import app.display.mode.PowerModeSetting
import app.panel.PanelNavigation
import app.ui5.FullPanel as Ui5FullPanel
import navigation.backNavigationIcon

/** The panel functions of app.ui5 (file facade PanelKt) under the parameter names the onboarding screens call them by. */
object PanelCalls {
    /**
     * A full panel led by [contentPadding]'s navigation, drawn in [highPowerMode]; [bottomBar] and
     * [content] get the panel's padding and may give back a composable lambda object, which is drawn.
     */
    @Composable
    fun FullPanel(
        contentPadding: PanelNavigation,
        highPowerMode: PowerModeSetting,
        bottomBar: (@Composable (PaddingValues) -> Any?)? = null,
        content: @Composable (PaddingValues) -> Any?,
    ) {
        Ui5FullPanel(
            navigationIcon = backNavigationIcon(
                contentPadding.isClose, contentPadding.onClick, contentPadding.contentDescription, null,
            ),
            powerMode = highPowerMode,
            bottomBar = bottomBar?.let { bar -> { DrawResult(bar(PaddingValues())) } },
            content = { DrawResult(content(PaddingValues())) },
        )
    }

    /**
     * A full panel under the [title] bar of [topBar]'s kind (shown when [showTopBar]), with
     * [topContent] as its header and [bottomOverlay] as its bottom bar (shown when
     * [showBottomBar]), padded by [indicatorColor]'s insets. The slots get the panel's padding and
     * may give back a composable lambda object, which is drawn.
     */
    @Composable
    fun FullPanel(
        showTopBar: Boolean,
        showBottomBar: Boolean,
        topBar: topbar.TopBarType,
        title: String?,
        topContent: (@Composable (PaddingValues) -> Any?)? = null,
        bottomOverlay: (@Composable (PaddingValues) -> Any?)? = null,
        indicatorColor: app.ui5.InsetsProvider,
        content: @Composable (PaddingValues) -> Any?,
    ) {
        Ui5FullPanel(
            topBarType = topBar,
            title = if (showTopBar) title else null,
            insets = indicatorColor,
            header = topContent?.let { header -> { DrawResult(header(PaddingValues())) } },
            bottomBar = if (showBottomBar) bottomOverlay?.let { bar -> { DrawResult(bar(PaddingValues())) } } else null,
            content = { DrawResult(content(PaddingValues())) },
        )
    }

    /** Draws what a slot gave back: an onboarding step, or a composable lambda object. */
    @Composable
    private fun DrawResult(result: Any?) {
        if (result is OnboardingStepsLambda) result() else invokeContent(result, currentComposer, 0)
    }
}
