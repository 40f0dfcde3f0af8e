package app.wrapper

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarController
import topbar.BackHandlerState

/** This back action (a pop of the back stack, say) as the back entry of a panel's top bar. */
fun (() -> Boolean).asEntry(): BackHandlerState = BackHandlerState(onClick = { this() })

/**
 * A full-screen panel: a top bar with [title] and the back entry [onBackAction] (which also takes
 * the system back), the snackbars of [snackbarProperties]'s controller, [snackbarState] as the
 * bottom bar, and [content] (given the scaffold's padding) in the body.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullPanelWrapper(
    title: String,
    onBackAction: BackHandlerState,
    snackbarProperties: () -> SnackbarController,
    snackbarState: @Composable () -> Unit = {},
    content: @Composable (PaddingValues, Modifier) -> Unit,
) {
    BackHandler(enabled = onBackAction.enabled) { onBackAction.onClick() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onBackAction.onClick, enabled = onBackAction.enabled) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = onBackAction.contentDescription)
                    }
                },
            )
        },
        bottomBar = snackbarState,
        snackbarHost = { AppSnackbarHost(snackbarProperties()) },
    ) { padding ->
        Box(Modifier.padding(padding)) {
            content(padding, Modifier)
        }
    }
}
