/*
 * Supplies the pieces that app.ui11.ScreenScaffold takes as plain function objects over a Composer
 * and a changed int: empty default slots, a banner strip, the body laid out in the scaffold's
 * padding, and a restart object. The banner strip and the body draw through composeInline, passing
 * on the composer and changed value they receive. The body reads loadingState each time it draws,
 * so writes to that state elsewhere show or hide the indicator. The restart object keeps every
 * argument and calls ScreenScaffold again with them.
 */
package scaffold

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.ui11.ScreenScaffold
import app.ui11.composeInline
import app.ui11.invokeContent
import surfaces.SurfaceVariant
import theme.AppTheme

/** The fill of a screen on [variant]: the theme's background or surface colour. */
@Composable
private fun colorOf(variant: SurfaceVariant?): Color =
    if (variant == SurfaceVariant.OnSurface) AppTheme.colors.surface() else AppTheme.colors.background()

/** The default slots of [ScreenScaffold]: no top bar and no bottom bar. */
object ScreenScaffoldDefaults {
    // Ignores both arguments and emits nothing, so a default slot adds no nodes. One instance
    // serves as both the top bar and the bottom bar default.
    private object NoSlot : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) = Unit
    }

    // @JvmField exposes this as a static field on the object, so Java callers read it without a
    // getter.
    @JvmField
    val topBar: Function2<*, *, *> = NoSlot

    @JvmField
    val bottomBar: Function2<*, *, *> = NoSlot
}

/**
 * The banners under a screen of [ScreenScaffold]: that the appliance is offline ([showOffline]),
 * that an update is ready ([showUpdate]) or that something went wrong ([showAlert]); none on a
 * [fullScreen] screen. [navController] and [statusBar] are kept for the banners' actions.
 */
class ScaffoldTopBar(
    private val fullScreen: Boolean,
    @Suppress("unused") private val navController: NavController?,
    @Suppress("unused") private val statusBar: Any?,
    private val showOffline: Boolean,
    private val showUpdate: Boolean,
    private val showAlert: Boolean,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Returns before composing anything when the screen is full screen or no flag is set. For
        // example, fullScreen true with showAlert true draws nothing.
        if (fullScreen || !(showOffline || showUpdate || showAlert)) return
        composeInline(composer, changed) { Banners() }
    }

    @Composable
    private fun Banners() {
        // Each banner text is looked up by its key through LabelResolver.
        val labels = LabelResolver()
        // The banners stack in a fixed order (offline, update, alert), one Text each, in a
        // full-width column with 8dp padding on every side.
        Column(Modifier.fillMaxWidth().padding(8.dp)) {
            if (showOffline) Text(labels.getString("Status_Offline_Description"))
            if (showUpdate) Text(labels.getString("UpdateAvailable_Title"))
            if (showAlert) Text(labels.getString("Error_SomethingWentWrong_Title"))
        }
    }
}

/**
 * The body of [ScreenScaffold] inside the scaffold's [PaddingValues]: [content] on the
 * [contentBackground] (scrolling when [scrollable], padded when [padContent]), the [bottomBar]
 * under it, a progress indicator while [showLoading] or [loadingState] holds, and the snackbars of
 * [snackbarHostState] (the screen's own host where it gives none: [internalSnackbar]).
 */
class ScaffoldBody(
    private val background: SurfaceVariant?,
    private val content: Any?,
    private val scrollable: Boolean,
    private val padContent: Boolean,
    private val contentBackground: SurfaceVariant?,
    private val snackbarHostState: androidx.compose.material.SnackbarHostState?,
    private val internalSnackbar: androidx.compose.material.SnackbarHostState,
    private val bottomBar: Any?,
    private val showLoading: Boolean,
    @Suppress("unused") private val onDismiss: () -> Unit,
    private val loadingState: MutableState<Any?>,
    @Suppress("unused") private val actionState: MutableState<Any?>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * padding is the scaffold's inner padding, which Body applies after painting the background.
     */
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        composeInline(composer, changed) { Body(padding) }
    }

    @Composable
    private fun Body(padding: PaddingValues) {
        // The background comes before the padding, so the screen colour also fills the area under
        // the bars while the children are inset.
        Box(Modifier.fillMaxSize().background(colorOf(background)).padding(padding)) {
            val scrolling = if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier
            // Padding content adds 16dp on the left and right only; vertical spacing is untouched.
            val inner = if (padContent) Modifier.padding(horizontal = 16.dp) else Modifier
            // The order of modifiers matters here. The colour is drawn before scrolling, so it
            // stays fixed behind the viewport. The side padding comes after scrolling, so it
            // applies to the scrolled content.
            Column(Modifier.fillMaxSize().background(colorOf(contentBackground)).then(scrolling).then(inner)) {
                // content and bottomBar are untyped and are both run through invokeContent with
                // changed 0. The bottom bar sits inside the same column, below the content, and
                // scrolls with it.
                invokeContent(content, currentComposer, 0)
                invokeContent(bottomBar, currentComposer, 0)
            }
            // Only a Boolean true in loadingState counts; null or any other value does not. The
            // indicator is a later child of the Box, so it draws over the content rather than
            // replacing it.
            if (showLoading || loadingState.value == true) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
            // The caller's host state takes precedence; internalSnackbar is used only when
            // snackbarHostState is null. Either way the host is pinned to the bottom centre.
            androidx.compose.material.SnackbarHost(snackbarHostState ?: internalSnackbar, Modifier.align(Alignment.BottomCenter))
        }
    }
}

/** Recomposes [ScreenScaffold] with the arguments it was first called with. */
class ScaffoldRestart(
    private val modifier: Modifier,
    private val navController: NavController?,
    private val viewModel: ActionViewModel,
    private val topBar: Function2<*, *, *>,
    private val fullScreen: Boolean,
    private val padContent: Boolean,
    private val bottomBar: Function2<*, *, *>,
    private val scrollable: Boolean,
    private val background: SurfaceVariant,
    private val contentBackground: SurfaceVariant,
    private val snackbarHostState: androidx.compose.material.SnackbarHostState?,
    private val onSnackbarDismiss: () -> Unit,
    private val showLoading: Boolean,
    private val showOfflineBanner: Boolean,
    private val showUpdateBanner: Boolean,
    private val showAlertBanner: Boolean,
    private val onBack: (() -> Unit)?,
    private val drawBehindStatusBar: Boolean,
    private val content: ComposableLambda,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The Int passed to invoke is discarded; the changed values captured at construction are used
     * instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Passes every stored argument in order with the composer given here, sets the lowest bit
        // of changed, and passes changed1 and defaults unchanged.
        ScreenScaffold(
            modifier, navController, viewModel, topBar, fullScreen, padContent, bottomBar, scrollable, background,
            contentBackground, snackbarHostState, onSnackbarDismiss, showLoading, showOfflineBanner, showUpdateBanner,
            showAlertBanner, onBack, drawBehindStatusBar, content, composer, changed or 1, changed1, defaults,
        )
    }
}
