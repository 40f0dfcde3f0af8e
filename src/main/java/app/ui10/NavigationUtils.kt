/*
 * Shared screen helpers. A dialog stacks a title, text and body on a surface. A detail screen
 * feeds a view model's state, events and close action into a full panel. The file also has a
 * bounded copy from a Ktor byte channel to an output stream, a path splitter, and a home screen
 * entry that composes through a composer it is given.
 */
@file:JvmName("NavigationUtils")
package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import app.common.CollectEvents
import app.connectivity2.LabelResolver
import app.detail.DetailViewModel
import app.navigation.CloseAction
import app.snackbar.SnackbarController
import app.navigation9.PlainDestination
import app.navigation9.composeInto
import checkout.StatefulViewModel
import theme.AppTheme
import app.ui5.CustomInsets
import app.ui5.FullPanel
import app.ui5.SheetPanelStyle
import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import java.io.OutputStream

@Composable
fun BasicDialog(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    shape: Shape = MaterialTheme.shapes.medium,
    containerColor: Color,
    contentColor: Color = contentColorFor(containerColor),
    properties: DialogProperties = DialogProperties()
) {
    // The surface takes the given shape and colours, and the column lays out title, text and
    // content from top to bottom in that order; the content colour defaults to the one matching
    // the container colour.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        Surface(modifier = modifier, shape = shape, color = containerColor, contentColor = contentColor) {
            Column {
                title()
                text()
                content()
            }
        }
    }
}

@Composable
fun DetailScreen(
    viewModel: DetailViewModel = koinViewModel(),
    labelResolver: LabelResolver = koinInject(),
    navController: NavController,
    snackbarController: SnackbarController
) {
    val state = viewModel.uiState.collectAsState().value
    CollectEvents(viewModel) { event -> handleDetailEvent(event, snackbarController, navController) }
    val closeAction = CloseAction(onClick = { viewModel.onClose() })
    val vertical = AppTheme.spacing.screenPadding
    val horizontal = AppTheme.spacing.screenPadding
    // The same screenPadding spacing is used on all four sides. Only the top content gets the
    // current state and the view model; the action content gets just the label resolver.
    FullPanel(
        closeAction = closeAction,
        style = SheetPanelStyle,
        insets = CustomInsets(PaddingValues(start = horizontal, top = vertical, end = horizontal, bottom = vertical)),
        topContent = { DetailContent(labelResolver, state, viewModel) },
        content = { DetailActions(labelResolver) }
    )
}

suspend fun ByteReadChannel.copyToWithLimit(stream: OutputStream, limit: Long): Long {
    // A negative limit throws IllegalArgumentException before any buffer is borrowed. A limit of 0
    // skips the loop and returns 0 without reading.
    require(limit >= 0) { "Limit shouldn't be negative: $limit" }
    var bound = 0L
    val tempBuf = ByteArrayPool.borrow()
    try {
        while (bound < limit) {
            // Each read asks for no more than the bytes left under the limit and no more than the
            // buffer holds; with a 4096-byte buffer and a limit of 10000, reads ask for at most
            // 4096, 4096 and then 1808 bytes.
            val readBytes = readAvailable(tempBuf, 0, minOf(limit - bound, tempBuf.size.toLong()).toInt())
            // -1 means the channel is closed and drained, so the returned count can be below the
            // limit. A read of 0 writes nothing and loops again.
            if (readBytes == -1) break
            if (readBytes > 0) {
                stream.write(tempBuf, 0, readBytes)
                bound += readBytes
            }
        }
    } finally {
        // The borrowed buffer returns to the pool even when a read or write throws.
        ByteArrayPool.recycle(tempBuf)
    }
    return bound
}

fun splitPath(path: String): List<String> {
    // Empty segments from leading, trailing or repeated slashes are dropped, so "/a//b/" gives [a,
    // b] and "" gives an empty list.
    return path.split('/').filter { it.isNotEmpty() }
}

/**
 * The lower-temperature home screen in the compiled form app.callbacks.DispatchLambda and (through
 * care.scheduler.HomeScreen) app.navigation9.RouteContent call; [viewModel] is the screen's
 * LowerTemperatureViewModel, typed by its base class. No file gives the screen's content, so it
 * shows the plainest form its parameters allow: the view model's state as text (none when no
 * view model is given) and a back button.
 */
@Suppress("UNUSED_PARAMETER")
fun HomeScreen(
    viewModel: StatefulViewModel<*>?,
    labelResolver: LabelResolver?,
    navController: NavController,
    snackbarController: SnackbarController,
    composer: Composer,
    changed: Int,
) {
    // The function is not marked @Composable; it hands its composer and changed flags to
    // composeInto along with the block that makes the composable calls.
    composeInto(composer, changed) {
        // collectAsState keeps the line current, so each new state value recomposes and is shown
        // through its toString.
        val lines = if (viewModel != null) listOf(viewModel.readOnlyState.collectAsState().value.toString()) else emptyList()
        PlainDestination("HomeScreen", navController, lines = lines)
    }
}
