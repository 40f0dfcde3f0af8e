/*
 * Saves the shortcut editor's pending changes and reports the outcome. run marks the state as
 * saving, turns the editor mode and current state into a list of SetShortcutData, and hands that
 * list to the view model's setShortcuts use case. On success it shows an info snackbar naming the
 * added and removed programs, records the save, and navigates away unless told to stay. On failure
 * it logs, shows a generic error snackbar and clears the saving flag. All data is read from the
 * view model's state at each step rather than held in this object.
 */
package shortcut2

import app.api.TextKey
import shortcut2.ShortcutEditUpdates as FilterStateUpdate
import app.editor.EditorMode
import app.flow12.Failure
import app.flow12.Success
import app.ui10.logError
import app.ui10.logInfo
import app.navigation5.ShortcutSavedEvent
import app.navigation5.ToApplianceExtendedScreen
import app.state.Navigate as NavigationCommand
import app.snackbar.SnackbarMessage
import app.snackbar.SnackbarType
import app.shortcut.SetShortcutData
import app.shortcuts.edit.ShortcutAction
import app.internal.StringFormatter as TextProvider
import app.text.util.format
import app.text.util.toFormattedTextList

/**
 * Koroutine:
 * Speichert Änderungen an Shortcuts.
 */
class SaveShortcutsCoroutine(
    private val viewModel: ShortcutEditViewModel,
    private val skipNavigation: Boolean,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the editor's save clicks launch (ui.rename.SaveRenameAction, RenameHandler): no completion yet. */
    constructor(viewModel: ShortcutEditViewModel, skipNavigation: Boolean, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, skipNavigation)

    /**
     * The coroutine scope is not used; the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        // This is set before anything else, so the state shows saving while setShortcuts runs.
        // Only the failure branch turns it back off here.
        viewModel.updateState(FilterStateUpdate.ShortcutEditChange(isSaving = true))
        val setShortcutData = when (viewModel.state().value.mode) {
            // Create saves only the first selected program, as an add with the delete flag false.
            // With nothing selected, the list is empty and is still passed to setShortcuts.
            EditorMode.Create -> viewModel.state().value.programs.items
                .firstOrNull { it.isSelected }
                ?.let { listOf(SetShortcutData(it.template, viewModel.shortcutTarget, false)) }
                ?: emptyList()

            // Edit keeps only Update and Delete changes, and each change's index must be valid in
            // programs.items. For example, changes [Update at 2, Delete at 5] give two entries:
            // item 2's template with false and item 5's with true.
            EditorMode.Edit -> viewModel.state().value.changeSet.changes
                .filter { it.action == ShortcutAction.Update || it.action == ShortcutAction.Delete }
                .map {
                    SetShortcutData(
                        viewModel.state().value.programs.items[it.index].template,
                        viewModel.shortcutTarget,
                        it.action == ShortcutAction.Delete
                    )
                }

            else -> emptyList()
        }
        when (val result = viewModel.setShortcuts.execute(setShortcutData)) {
            is Success -> {
                val message = when (viewModel.state().value.mode) {
                    // The names come from setShortcutData, so Create mode lists at most one name.
                    EditorMode.Create -> TextProvider.format(
                        TextKey("AddShortcut_Success_Snackbar"),
                        viewModel.shortcutTarget.displayName,
                        setShortcutData
                            .map { viewModel.nameProvider().nameOf(viewModel.appliance(), it.template) }
                            .toFormattedTextList()
                    )

                    // Builds up to two sentences: the add text only if some Update change exists,
                    // and the remove text only if some Delete change exists, then joins them. For
                    // example, one update and no deletes gives only the AddShortcut sentence.
                    EditorMode.Edit -> {
                        val addText = viewModel.state().value.changeSet.changes
                            .filter { it.action == ShortcutAction.Update }
                            .map {
                                viewModel.nameProvider().nameOf(
                                    viewModel.appliance(),
                                    viewModel.state().value.programs.items[it.index].template
                                )
                            }
                            .toFormattedTextList()

                        val removeText = viewModel.state().value.changeSet.changes
                            .filter { it.action == ShortcutAction.Delete }
                            .map {
                                viewModel.nameProvider().nameOf(
                                    viewModel.appliance(),
                                    viewModel.state().value.programs.items[it.index].template
                                )
                            }
                            .toFormattedTextList()

                        buildList {
                            if (addText.isNotEmpty()) {
                                add(
                                    TextProvider.format(
                                        TextKey("AddShortcut_Success_Snackbar"),
                                        viewModel.shortcutTarget.displayName,
                                        addText
                                    )
                                )
                            }
                            if (removeText.isNotEmpty()) {
                                add(
                                    TextProvider.format(
                                        TextKey("RemoveFavorite_Success_Snackbar"),
                                        viewModel.shortcutTarget.displayName,
                                        removeText
                                    )
                                )
                            }
                        }.toFormattedTextList()
                    }

                    else -> ""
                }
                viewModel.showSnackbar(
                    SnackbarMessage(
                        message = message,
                        snackbarType = SnackbarType.INFO
                    )
                )
                // This is applied before the navigation check, which re-reads the mode afterwards.
                // The ShortcutSaved update must leave the mode unchanged for the matching
                // destination to be chosen.
                viewModel.updateState(FilterStateUpdate.ShortcutSaved)
                // skipNavigation only suppresses the navigation; the snackbar, the state update
                // and the log happen either way.
                if (!skipNavigation) {
                    when (viewModel.state().value.mode) {
                        EditorMode.Create -> {
                            viewModel.navigate(
                                event = NavigationCommand(ToApplianceExtendedScreen(viewModel.appliance())),
                                navOptions = viewModel.navOptions
                            )
                        }

                        EditorMode.Edit -> {
                            viewModel.navigate(
                                event = NavigationCommand(ShortcutSavedEvent),
                                navOptions = viewModel.navOptions
                            )
                        }

                        else -> {}
                    }
                }
                viewModel.logger.logInfo("shortcut saved")
            }

            is Failure -> {
                // The log includes the full request list, so a failed save can be traced to the
                // templates that were sent.
                viewModel.logger.logError("unable to save shortcut ${result.error} $setShortcutData")
                viewModel.showSnackbar(
                    SnackbarMessage(
                        message = TextProvider.formatText(TextKey("Error_SomethingWentWrong_Title")),
                        snackbarType = SnackbarType.ERROR
                    )
                )
                // Resets the flag set at the start, since no ShortcutSaved update follows on this
                // path.
                viewModel.updateState(FilterStateUpdate.ShortcutEditChange(isSaving = false))
            }
        }
    }
}
