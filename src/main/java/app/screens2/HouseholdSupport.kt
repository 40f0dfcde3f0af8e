package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.household.model.HouseholdUser
import app.household.model.Invitation
import app.household.model.ReceivedInvitation
import app.household.ui.HouseholdAction
import app.listitem.ForwardIcon
import app.listitem.ResourceIcon
import app.task.TaskItem
import app.task3.RvcGeneralTaskProperties
import app.ui10.ComposeHelpers
import cleaning.ApplianceWrapper
import cleaning.Gravity2
import app.wellbeing.reducer.State as StoreState

/** The household screen's state: the household's people and invitations, and whether the user administers it. */
class HouseholdScreenState(
    val loading: Boolean,
    val admins: ArrayList<HouseholdUser>,
    val members: ArrayList<HouseholdUser>,
    val isAdmin: Boolean,
    val invitations: List<Invitation>,
    val receivedInvitations: List<ReceivedInvitation>,
)

/** The household part of the app store's state. */
val StoreState.householdState: HouseholdScreenState
    get() {
        val household = (this as AppState).householdState
        return HouseholdScreenState(
            loading = household.loading,
            admins = ArrayList(household.admins),
            members = ArrayList(household.members),
            isAdmin = household.isAdmin,
            invitations = household.invitations,
            receivedInvitations = household.receivedInvitations,
        )
    }

/** The signed-in user as the household screen names it: their [id]. */
class CurrentUser(val id: String)

/** The signed-in user, if the account has one. */
val StoreState.user: CurrentUser?
    get() = (this as AppState).accountState.userId?.let { CurrentUser(it) }

/** Asks the store to load the household again. */
class RefreshHousehold : HouseholdAction()

/** Asks the store to open the invitation [invitation] the user received. */
class ShowReceivedInvitation(val invitation: ReceivedInvitation) : HouseholdAction()

/** Asks the store to open the invitation form for a new member. */
class ShowInvitationForm : HouseholdAction()

/** Asks the store to remove [user] from the household. */
class KickHouseholdUser(val user: HouseholdUser) : HouseholdAction()

/** Asks the store to take the user out of the household. */
class LeaveHousehold : HouseholdAction()

fun ActionViewModel.refreshHousehold() = dispatch(RefreshHousehold())

fun ActionViewModel.showReceivedInvitationModal(invitation: ReceivedInvitation) = dispatch(ShowReceivedInvitation(invitation))

fun ActionViewModel.showInvitationModal() = dispatch(ShowInvitationForm())

fun ActionViewModel.kickUser(user: HouseholdUser) = dispatch(KickHouseholdUser(user))

fun ActionViewModel.leaveHousehold() = dispatch(LeaveHousehold())

/** The forward icon of a list row (its icon is fixed: [icon] is the row's own choice and stands for it). */
fun ForwardIcon(icon: ResourceIcon): ForwardIcon = ForwardIcon()

/** The household screen while it loads: a progress indicator in the middle. */
@Composable
fun ErrorStateView() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** The household screen's title. */
@Composable
fun HouseholdTitle(labelResolver: LabelResolver, navController: NavController) {
    Text(
        text = labelResolver.getString(Keys.keyOf("Household_Title")),
        style = MaterialTheme.typography.headlineMedium,
        modifier = Modifier.padding(16.dp),
    )
}

/**
 * A confirmation dialog: [title], [message], and two buttons, [confirmButtonText] calling
 * [onConfirm] and [cancelButtonText] (red when [destructive]) calling [onCancel]; back or a touch
 * outside it calls [onDismiss] ([onConfirm] unless given).
 */
@Composable
fun ConfirmActionScreen(
    title: String,
    message: String,
    confirmButtonText: String,
    cancelButtonText: String,
    destructive: Boolean = false,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit = onConfirm,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmButtonText) } },
        dismissButton = {
            TextButton(onClick = onCancel) {
                Text(cancelButtonText, color = if (destructive) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary)
            }
        },
    )
}

/** A sheet with the invitation sent to [invitation]'s address; dismissing it calls [onDismiss]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InvitationSheet(invitation: Invitation, labelResolver: LabelResolver, onDismiss: () -> Unit) {
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(text = invitation.email, style = MaterialTheme.typography.titleMedium)
        }
    }
}

/** The vacuum power levels a robot task can use. */
object RvcVacuumModes {
    /** The power levels of a robot with [properties] (every level it can report). */
    fun modesFrom(properties: Any?): List<Gravity2> = Gravity2.entries.filter { it != Gravity2.NotSet }
}

/** The robot's capabilities, from which its task settings are offered. */
val ApplianceWrapper.properties: Any?
    get() = capabilities

/** The vacuum setting of a robot's task: its [current] power level. */
class VacuumSettings(private val mode: Gravity2) {
    fun current(): State<Gravity2> = mutableStateOf(mode)
}

/** The vacuum setting of [task] on [robot]: the task's power level, NotSet when it has none. */
fun ComposeHelpers.vacuumSettings(robot: ApplianceWrapper, task: TaskItem?): VacuumSettings =
    VacuumSettings((task?.properties as? RvcGeneralTaskProperties)?.vacuumMode ?: Gravity2.NotSet)

/** The store action that sets the vacuum power of [task] to [mode]. */
data class UpdateTaskVacuumMode(val task: TaskItem?, val mode: Gravity2)

fun ActionViewModel.updateSetting(task: TaskItem?, mode: Gravity2) = dispatch(UpdateTaskVacuumMode(task, mode))

/** A sheet that picks one of [options], [selected] chosen; [onSelect] receives the choice, [onClose] closes it. */
@Composable
fun <T> BottomSheet(title: TextKey, options: List<T>, selected: T?, onClose: () -> Unit, onSelect: (T) -> Unit) {
    showValuePicker(
        title = title,
        values = options,
        selectedValue = selected,
        onNavBack = onClose,
        onValueSelected = { value: T? -> if (value != null) onSelect(value) },
    )
}
