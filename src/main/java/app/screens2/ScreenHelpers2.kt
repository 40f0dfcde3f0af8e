/*
 * Helpers for home navigation, message text and network sessions. HomeScreen turns each navigation
 * UI state into a move on the nav controller. formatMessage builds a string from raw or translated
 * lines and fills indexed placeholders. copyAndClose attaches byte channels to a connection for a
 * session and tears them down on failure. Small pair helpers and a HomeScreen entry with every
 * parameter given complete the file.
 */
@file:JvmName("ScreenHelpers2")
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.navigation.NavHostController
import app.api.Keys
import app.connectivity2.LabelResolver
import app.navigation2.AppNavigationHandler
import app.navigation2.HomeNavState as NavigationState
import app.navigation2.NavigationUiState
import app.network.Body
import app.network.Connection
import app.network.establishSession
import io.ktor.utils.io.ByteChannel
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import org.koin.compose.koinInject

/**
 * Each distinct uiState value restarts the effect, so the handler runs once per emitted state.
 * rememberUpdatedState lets a running effect use the latest controller without restarting when
 * only the controller changes.
 */
@Composable
fun HomeScreen(
    navController: NavHostController,
    navigationState: NavigationState = koinInject(),
    handler: AppNavigationHandler = koinInject(),
) {
    val appNavigationState by navigationState.uiState.collectAsState(NavigationUiState.Initial)
    val currentNavController by rememberUpdatedState(navController)
    LaunchedEffect(appNavigationState) {
        handler.handle(appNavigationState, currentNavController)
        // Made once: coming back to the home screen does not make the move again.
        if (appNavigationState != NavigationUiState.Initial) navigationState.onNavigated()
    }
}

/**
 * line1 entries are trimmed and joined with blank lines; line2 keys are translated only when line1
 * is null. For example, line1 ["Hi {0} "] with args ["5"] gives "Hi 5".
 */
fun formatMessage(
    line1: List<String>?,
    line2: List<String>?,
    labelResolver: LabelResolver,
    args: List<String?>?
): String? {
    // Initial message from line1 or fallback to line2
    var message = line1?.joinToString(separator = "\n\n") { it.trim() }
        ?: line2?.joinToString(separator = "\n\n") { labelResolver.translate(Keys.of(it)) }

    // Replace each "{index}" placeholder with its argument; a missing argument clears the message
    if (args != null) {
        for (i in 0 until args.size) {
            val arg = args[i]
            // Once message is null, it stays null for every later argument, and an empty args list
            // leaves the message unchanged.
            message = if (arg != null && message != null) {
                message.replace("{$i}", arg, false)
            } else {
                null
            }
        }
    }
    return message
}

/**
 * Attaches fresh input and output channels, then returns whatever establishSession builds from
 * them and the body. On any Throwable, cancellation included, both channels are cancelled with
 * that cause and the connection is closed before the same error is rethrown.
 */
@Throws(IOException::class)
suspend fun Connection.copyAndClose(context: CoroutineContext, body: Body): Connection {
    // false turns off auto-flush for this channel.
    val input = ByteChannel(false)
    attachForReading(input)
    val output = ByteChannel(false)
    attachForWriting(output)
    try {
        return establishSession(this, input, output, body, context)
    } catch (e: Throwable) {
        input.cancel(e)
        output.cancel(e)
        close()
        throw e
    }
}

fun <A, B> pairOf(first: A, second: B): Pair<A, B> = Pair(first, second)

/**
 * For example, pairOf(1, 2).toElementList() gives [1, 2].
 */
fun <T> Pair<T, T>.toElementList(): List<T> = listOf(first, second)

/** [HomeScreen] with its state and handler given, in the compiled form without a defaults mask (app.navigation.FillElementCompanion kind 3). */
@JvmName("HomeScreen")
@Composable
fun HomeScreenOf(navController: NavHostController, navigationState: NavigationState, handler: AppNavigationHandler) {
    HomeScreen(navController, navigationState, handler)
}
