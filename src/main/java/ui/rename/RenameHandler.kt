/*
 * Runs one of two modes on click, chosen by which public constructor built the handler. Passing
 * the ShortcutEditViewModel first selects mode 0. Mode 0 launches SaveShortcutsCoroutine on that
 * view model and then launches RenameFavoriteCoroutine with the text from nameState. Passing the
 * FavoriteEditViewModel first selects mode 1, which launches the rename and then updates the
 * shortcut view model's state.
 */
package ui.rename

import actions.ClickAction
import app.reader.FavoriteEditViewModel
import app.reader.RenameFavoriteCoroutine
import checkout.StatefulViewModel
import state.StateReducer
import androidx.compose.runtime.MutableState
import shortcut2.SaveShortcutsCoroutine
import shortcut2.ShortcutEditViewModel
import text.StringUtils

internal class RenameHandler private constructor(
    val cmd_startAnim: Int,
    val item: ShortcutEditViewModel,
    val cmdType: FavoriteEditViewModel,
    val nameState: MutableState<String>
) : ClickAction {

    constructor(
        editText: ShortcutEditViewModel,
        item: FavoriteEditViewModel,
        nameState: MutableState<String>
    ) : this(
        cmd_startAnim = 0,
        item = editText,
        cmdType = item,
        nameState = nameState
    )

    constructor(
        item: FavoriteEditViewModel,
        editText: ShortcutEditViewModel,
        nameState: MutableState<String>
    ) : this(
        cmd_startAnim = 1,
        editText,
        item,
        nameState
    )

    // 0: guarda los atajos y renombra; otro valor: renombra y actualiza el estado
    override fun invoke() {
        // The constructors only ever set 0 or 1, so the else branch is mode 1.
        when (this.cmd_startAnim) {
            0 -> {
                StatefulViewModel.launchInViewModelContext(
                    this.item,
                    SaveShortcutsCoroutine(this.item, true, null)
                )
                // The name is read when the click runs, not when the handler is built, so later
                // edits to nameState are used.
                val newName = StringUtils.trim(nameState.value).toString()
                StatefulViewModel.launchInViewModelContext(
                    this.cmdType,
                    RenameFavoriteCoroutine(this.cmdType, newName, null)
                )
            }
            else -> {
                val newName = StringUtils.trim(nameState.value).toString()
                StatefulViewModel.launchInViewModelContext(
                    this.cmdType,
                    RenameFavoriteCoroutine(this.cmdType, newName, null)
                )
                // This state update is called after the rename launch, in the same order in every
                // mode 1 click.
                this.item.updateState(StateReducer(28))
            }
        }
    }
}
