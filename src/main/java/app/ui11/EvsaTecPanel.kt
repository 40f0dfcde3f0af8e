package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.evsatec.HoodFilterContent
import app.ui5.InsetsProvider
import topbar.BackHandlerState

/**
 * The evsaTec filter screen's panel ([app.ui5.FullPanel]): [modelTitle] over the content, the back
 * action [contextColumn], padded by [panelPadding]; [brandText] gives the snackbar host (a compiled
 * composable lambda), [modelTitleHighlight] the body and [rightButtonType] the bottom bar.
 */
@Composable
fun FullPanel(
    panelPadding: InsetsProvider,
    modelTitle: String?,
    contextColumn: BackHandlerState?,
    brandText: () -> Any?,
    modelTitleHighlight: () -> HoodFilterContent,
    rightButtonType: () -> HoodFilterContent,
) {
    app.ui5.FullPanel(
        title = modelTitle,
        backHandlerState = contextColumn,
        snackbarHost = {
            @Suppress("UNCHECKED_CAST")
            (brandText() as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0)
        },
        insets = panelPadding,
        bottomBar = { rightButtonType()() },
        content = { modelTitleHighlight()() },
    )
}

/** The app's alert dialog in the form the evsaTec screen calls ([compatibleModels] is not shown). */
@Composable
fun app.screens2.AlertDialog.Show(
    show: Boolean,
    title: String,
    message: String,
    compatibleModels: Any?,
    cancelText: String,
    onCancel: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
) {
    show(show, title, message, cancelText, onCancel, confirmText, onConfirm, onCancel)
}
