/*
 * Holds tablet screen UI alongside two non-UI helpers. The screen composable loads its view model
 * once on entry, passes the view model's events to a handler and calls onLeave when it is
 * disposed. It renders the view model's state flow in a Panel. The account helper compares the
 * last-login and creation timestamps before falling back to a code check. The short reader takes a
 * fast path inside the current buffer; otherwise it reads from a prepared chunk, which it then
 * releases.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextLayoutResult
import androidx.navigation.NavController
import app.analytics5.AuthScreen
import app.auth.gigya.CdcResponse
import app.connectivity2.LabelResolver
import app.device.ByteString
import app.dish.state.FendeTorViewModel
import app.navigation.rememberTopBar
import app.settings.pelrovo.DryingTimeView
import app.snackbar.SnackbarController
import theme.AppTheme
import app.ui5.NoInsets
import app.ui5.Panel
import buffers.prepareChunk
import buffers.releaseChunk
import modifiers.screenPadding
import org.koin.compose.koinInject
import app.progress.MaterialTheme as TextColor
import app.ui11.AppText
import java.io.EOFException
import app.ui5.NoInsets.INSTANCE as NoInsets

/**
 * The visible text comes from the caller, while the content description is always the resolved
 * TabletsLeft_Title label. Text is cut after three lines, and onTextLayout lets the caller inspect
 * the layout result.
 */
@Composable
fun TabletsTitle(
    languageService: LabelResolver = koinInject(),
    text: String,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    AppText(
        modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.medium),
        text = text,
        contentDescription = languageService.formatLabel("TabletsLeft_Title"),
        maxLines = 3,
        color = TextColor.OnSurface,
        onTextLayout = onTextLayout,
    )
}


@Composable
fun FendeTorSection(
    languageService: LabelResolver = koinInject(),
    openSource: DryingTimeView,
    viewModel: FendeTorViewModel,
    navController: NavController,
    snackbarController: SnackbarController,
) {
    // Reading .value here makes the panel recompose each time the view state emits.
    val state = viewModel.viewState.collectAsState().value
    // Keyed on Unit, so load runs once per entry into composition and not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.load(openSource)
    }
    FendeTorEvents(viewModel) { event ->
        handleFendeTorEvent(event, navController, snackbarController)
    }
    // Keyed on Unit, so onLeave runs once, when the screen leaves composition.
    DisposableEffect(Unit) {
        onDispose { viewModel.onLeave() }
    }
    Panel(
        modifier = Modifier.screenPadding(),
        title = languageService.formatLabel("FendeTor_Title"),
        topBar = rememberTopBar(false, onBack = { navController.popBackStack() }),
        insets = NoInsets,
        footer = { FendeTorFooter(languageService, state, viewModel) },
        content = { FendeTorContent(state, viewModel, languageService) },
    )
}


/**
 * Returns CREATE_ACCOUNT when both timestamps exist and lie within tolerance, or when cdcCode
 * equals 206001; in every other case it returns SIGN_IN. Example: the 10-digit values 1000000001
 * and 1000000000 differ by 1, which is below 2, so the result is CREATE_ACCOUNT.
 */
fun resolveAccountType(cdcCode: Int?, userInfo: CdcResponse?): AuthScreen {
    if (userInfo != null) {
        val lastLogin = userInfo.lastLoginTimestamp
        if (lastLogin != null) {
            val longValue: Long = lastLogin.toLong()
            val created = userInfo.createdTimestamp
            if (created != null) {
                val longValue1: Long = created.toLong()
                // Timestamps longer than 10 digits are in milliseconds, otherwise in seconds
                val tolerance = if (longValue.toString().length > 10) 2000 else 2
                // The comparison is strict, so a gap of exactly 2 seconds or 2000 ms does not
                // count.
                if (Math.abs(longValue - longValue1) < tolerance) {
                    return AuthScreen.CREATE_ACCOUNT
                }
            }
        }
    }
    // A null code, or a null userInfo with no matching code, gives SIGN_IN.
    return if (cdcCode == null || cdcCode != 206001) AuthScreen.SIGN_IN else AuthScreen.CREATE_ACCOUNT
}

fun ByteString.readShort(): Short {
    val limit = limit
    val position = position
    // The fast path reads straight from buffer at the current position and advances position by
    // two.
    if (limit - position > 2) {
        this.position = position + 2
        return buffer.getShort(position)
    } else {
        // If no chunk can be prepared for two bytes, control passes to throwEndOfStream(2).
        val chunk = prepareChunk(this, 2) ?: throwEndOfStream(2)
        val b2: Int = chunk.readPosition
        // Raises EOFException when the chunk has fewer than two readable bytes between its read
        // and write positions.
        if (chunk.writePosition - b2 < 2) {
            throw EOFException("Not enough bytes to read a short integer of size 2.")
        }
        val s2: Short = chunk.buffer.getShort(b2)
        // The chunk is moved past the two bytes it has read, then releaseChunk is called with this
        // ByteString and the chunk.
        chunk.discard(2)
        releaseChunk(this, chunk)
        return s2
    }
}
