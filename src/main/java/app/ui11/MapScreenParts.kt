package app.ui11

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavController

/** A full-size canvas on which [onDraw] draws (the robot map's layers). */
@Composable
fun MapCanvas(modifier: Modifier, onDraw: (DrawScope) -> Unit) {
    Canvas(modifier) { onDraw(this) }
}

/**
 * The app's screen scaffold in the form the robot map screen calls it: the [topBar] above the
 * [content], the content scrolling when [scrollable], on the [background] colour when one is
 * given, with a progress bar on top while [showLoading]; [bottomBar] (composable content) below.
 * The other parameters are the scaffold's options that the screen leaves off.
 */
@Composable
fun ScreenScaffold(
    modifier: Modifier?,
    navController: NavController?,
    viewModel: Any?,
    topBar: ComposableLambda?,
    fullScreen: Boolean,
    padContent: Boolean,
    bottomBar: ComposableLambda?,
    scrollable: Boolean,
    background: Color?,
    contentBackground: Color?,
    snackbarHostState: Any?,
    onSnackbarDismiss: (() -> Unit)?,
    showLoading: Boolean,
    showOfflineBanner: Boolean,
    showUpdateBanner: Boolean,
    showAlertBanner: Boolean,
    onBack: (() -> Unit)?,
    drawBehindStatusBar: Boolean,
    content: ComposableLambda,
) {
    val base = modifier ?: Modifier
    Column(base.fillMaxSize().let { if (background != null) it.background(background) else it }) {
        topBar?.invoke(currentComposer, 0)
        if (showLoading) LinearProgressIndicator(Modifier.fillMaxWidth())
        val body = Modifier.weight(1f).fillMaxWidth()
            .let { if (contentBackground != null) it.background(contentBackground) else it }
        Box(if (scrollable) body.verticalScroll(rememberScrollState()) else body) {
            content.invoke(currentComposer, 0)
        }
        bottomBar?.invoke(currentComposer, 0)
    }
}

/**
 * The confirmation dialog in the form the robot map screen calls it: the base dialog
 * (components.ConfirmationDialog), whose one style serves [isDestructive] actions too.
 */
@Composable
fun ConfirmationDialog(
    visible: Boolean,
    title: String?,
    message: String,
    isDestructive: Boolean,
    dismissText: String?,
    onDismiss: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
    isLoading: Boolean,
) {
    components.ConfirmationDialog(visible, title, message, dismissText, onDismiss, confirmText, onConfirm, onDismissRequest, isLoading)
}
