/*
 * Helpers for screen flows and events: a handler that forwards message texts, `catch` operators
 * that report flow failures to a view model, and a combinator that resolves the details of the
 * selected catalog entry.
 */
package app.ui14

import catalog.Catalog
import catalog.Selection
import components.toVariant
import components.variantKind
import app.pricing.ProductDetails
import app.uievent.UiEvent as ScreenEvent
import app.uievent.ShowMessage
import feedback.FeedbackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import support.SupportViewModel

// Passes the text of message events on to the callback; other events are ignored.
internal fun messageEventHandler(onMessage: (String) -> Unit): suspend (CoroutineScope, ScreenEvent) -> Unit =
    { _, event ->
        if (event is ShowMessage) {
            onMessage(event.message)
        }
    }

/**
 * The `catch` operator handles only upstream failures, after which the flow completes. The message
 * passed to `showError` may be null.
 */
internal fun <T> Flow<T>.reportErrorsTo(viewModel: FeedbackViewModel): Flow<T> = catch { e ->
    viewModel.showError(e.message)
}

// Details of the catalog entry whose key and variant kind match the selection, or null.
internal fun selectedDetails(catalog: Flow<Catalog?>, selection: Flow<Selection?>): Flow<ProductDetails?> =
    combine(catalog, selection) { current, selected ->
        if (selected != null && current != null) {
            // When several entries match, the first one wins; no match gives null.
            current.entries.firstOrNull { entry ->
                entry.key.id == selected.key.id &&
                    entry.key.name == selected.key.name &&
                    variantKind(toVariant(entry.variant)) == selected.kind
            }?.details
        } else {
            null
        }
    }

/**
 * This is the same error reporting as above, aimed at `SupportViewModel`.
 */
internal fun <T> Flow<T>.reportErrorsTo(viewModel: SupportViewModel): Flow<T> = catch { e ->
    viewModel.showError(e.message)
}
