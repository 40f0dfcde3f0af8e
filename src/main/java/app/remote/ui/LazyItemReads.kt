package app.remote.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.listitem.ToggleData
import entries.ListEntry
import remoteactions.RemoteToggleAction
import remotecontrol.RemoteViewModel

/** The switch of a row: on when [isToggleOn], [onToggle] takes a new value. */
@Suppress("FunctionName")
fun ToggleData(isToggleOn: Boolean, onToggle: (Boolean) -> Unit): ToggleData =
    ToggleData(isToggleOn = isToggleOn, onToggleCheckedChange = onToggle)

/** The title of a list entry: its label. */
class EntryDetails(val title: String)

/** A plain list entry's details: its label as the title. */
val ListEntry.details: EntryDetails?
    get() = EntryDetails(label)

/**
 * The merged row click class of the robot remote's mute row: [kind] 0 flips the mute switch (as
 * [RemoteToggleAction] kind 1 with the other value).
 */
class MuteRowClick(
    private val viewModel: ActionViewModel,
    private val remote: RemoteViewModel,
    private val mutedState: MutableState<*>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val muted = mutedState.value as? Boolean ?: false
        when (kind) {
            0 -> RemoteToggleAction(viewModel, remote, mutedState, 1).invoke(!muted)
            else -> RemoteToggleAction(viewModel, remote, mutedState, 1).invoke(!muted)
        }
    }
}

/**
 * A tap on a language of the robot remote: the [language] (its code, then its name) becomes the
 * robot's language and the screen goes back. [viewModel] and [labels] are the screen's.
 */
class LanguageClick(
    private val language: Pair<*, *>,
    private val remote: RemoteViewModel,
    private val navController: NavController,
    private val viewModel: ActionViewModel,
    private val labels: LabelResolver,
) : () -> Unit {
    override fun invoke() {
        remote.selectLanguage(language.first)
        navController.popBackStack()
    }
}
