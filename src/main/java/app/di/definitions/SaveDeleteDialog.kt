/*
 * Shows the routine's save/delete dialog. SaveDeleteDialog takes an explicit composer and wraps
 * SaveDeleteDialogContent in a composable lambda inside one replace group. The content draws an
 * AlertDialog only while show is true: Save is the confirm button, and Delete and Cancel sit side
 * by side in the dismiss slot.
 */
package app.di.definitions

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.routines.RoutineDialogState

/**
 * The routine's save/delete dialog in compiled form, as app/navigation9/SheetRoute.kt calls it
 * ([composer] and [changed] last): it shows [SaveDeleteDialogContent].
 */
fun SaveDeleteDialog(
    show: Boolean, state: RoutineDialogState, onConfirm: () -> Any?, onCancel: () -> Any?, onSave: () -> Any?,
    composer: Composer, changed: Int,
) {
    val body: @Composable () -> Unit = { SaveDeleteDialogContent(show, state, onConfirm, onCancel, onSave) }
    // The start and end calls must stay paired around the lambda; the fixed key identifies this
    // group's slot in the composer.
    composer.startReplaceGroup(-606913482)
    composableLambdaInstance(-606913482, true, body).invoke(composer, 0)
    composer.endReplaceGroup()
}

/** While [show], the dialog with the state's title and body: save ([onSave]), delete ([onConfirm]) and cancel ([onCancel]). */
@Composable
fun SaveDeleteDialogContent(
    show: Boolean,
    state: RoutineDialogState,
    onConfirm: () -> Any?,
    onCancel: () -> Any?,
    onSave: () -> Any?,
) {
    // Returning before AlertDialog emits nothing, so the caller hides the dialog by passing false.
    if (!show) return
    // A tap outside the dialog or a back press goes to onCancel, the same as the Cancel button.
    AlertDialog(
        onDismissRequest = { onCancel() },
        confirmButton = { TextButton(onClick = { onSave() }) { Text(ResourceStrings.resolve(Keys.of("Save_Button"))) } },
        dismissButton = {
            Row {
                TextButton(onClick = { onConfirm() }) { Text(ResourceStrings.resolve(Keys.of("Delete_Button"))) }
                TextButton(onClick = { onCancel() }) { Text(ResourceStrings.resolve(Keys.of("Cancel_Button"))) }
            }
        },
        title = { Text(state.title) },
        text = { Text(state.body) },
    )
}
