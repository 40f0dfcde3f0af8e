/*
 * Composables for the appliance detail screen: an effect that forwards the view model's messages
 * to a snackbar callback, a footer that draws nothing, a content block that prints the loaded item
 * as text, and a general scaffold. The scaffold puts a centre-aligned top app bar above a lazy
 * list. Its back and close icons appear only when their actions are non-null, and the list is
 * inset by the scaffold's padding.
 */
package app.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.appliance14.ApplianceDetailState2
import app.appliance14.ApplianceDetailViewModel2
import app.connectivity2.LabelResolver
import app.navigation.CloseAction
import app.ui11.AppText
import theme.AppTheme
import topbar.TitleAlignment

/** Shows each message of the detail view model through [showMessage] (the screen's snackbar). */
@Composable
fun ObtaZoEffect(viewModel: ApplianceDetailViewModel2, showMessage: suspend (String, String?) -> Unit) {
    // Keyed on the view model, so a new instance cancels the old collection and starts a new one;
    // leaving the composition cancels it too.
    LaunchedEffect(viewModel) {
        // Collection is sequential, so each message waits until showMessage for the previous one
        // returns; a null actionLabel is passed on unchanged.
        viewModel.messages.collect { showMessage(it.text, it.actionLabel) }
    }
}

/** The detail screen's footer: the loaded item count is all the state gives, so it draws nothing. */
@Composable
fun ApplianceDetailFooter(translator: LabelResolver, viewModel: ApplianceDetailViewModel2, state: ApplianceDetailState2) {
}

/** The loaded item of the detail screen, as its text. */
@Composable
fun ApplianceDetailContent(item: Any, viewModel: ApplianceDetailViewModel2, translator: LabelResolver) {
    // Any item works because only its toString is shown; an item without its own toString prints
    // the default class-and-hash form.
    AppText(
        modifier = Modifier.padding(16.dp),
        text = item.toString(),
        style = AppTheme.typography.bodySmall,
        color = AppTheme.colors.textPrimary
    )
}

/**
 * A screen with a top bar ([title], back through [navigationAction], close through [closeAction])
 * over a lazy [content] list, with [snackbarHost] and [bottomBar].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppScaffold(
    titleAlignment: TitleAlignment,
    title: String,
    closeAction: CloseAction?,
    navigationAction: (() -> Unit)?,
    snackbarHost: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    // Scaffold hands its content the padding the top and bottom bars take; the LazyColumn uses it
    // as content padding so the first and last rows are not covered.
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = title,
                        textAlign = if (titleAlignment == TitleAlignment.CENTRED) TextAlign.Center else TextAlign.Start,
                    )
                },
                navigationIcon = {
                    if (navigationAction != null) {
                        // Reached only when navigationAction is non-null; otherwise the navigation
                        // slot stays empty.
                        IconButton(onClick = { navigationAction.invoke() }) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                },
                actions = {
                    if (closeAction != null) {
                        // The caller's handler is passed as it is, so a tap runs it directly.
                        IconButton(onClick = closeAction.onClick) {
                            Icon(Icons.Filled.Close, contentDescription = null)
                        }
                    }
                },
            )
        },
        snackbarHost = snackbarHost,
        bottomBar = bottomBar,
    ) { padding: PaddingValues ->
        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = padding, content = content)
    }
}
