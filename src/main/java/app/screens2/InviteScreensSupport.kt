package app.screens2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.account.EventEmitter
import app.actions2.ActionViewModel
import app.care.debugmenu.AccountView
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.invitation.AlreadyInvited
import app.invitation.AlreadyMember
import app.invitation.InvitationSent
import app.map.ActiveItem
import app.map.ConnectionState
import app.progress.MaterialTheme as ColorRole
import app.task.TaskItem
import app.ui11.ProductInfoScaffold as BaseProductInfoScaffold
import app.viewmodel2.FlowViewModel
import app.wellbeing.reducer.State
import cleaning.CleaningType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import navigation.backNavigationIcon
import org.koin.compose.koinInject

/*
 * What the invite screen and the robot's vacuum sheet (InviteScreens.kt) use beside the
 * first commit's code: the store's state under the name the screen reads it by, the account of
 * that state, the invite screen's top bar and body, the scaffold in the shape of its compiled call,
 * and the cleaning type picker's choices and store action.
 */

/** The app store's state flow, under the name the invite screen reads the account from. */
val FlowViewModel.appState: MutableStateFlow<State>
    get() = stateFlow

/** The signed-in account of the app's state (its name form); none for a state that is no [AppState]. */
val State.account: AccountView?
    get() = (this as? AppState)?.account

/** The settings of the rooms of this map, under the name the vacuum sheet reads them by. */
val ActiveItem.states: List<ConnectionState>?
    get() = items

/**
 * The cleaning types [features] support: the types (not NotSet) whose name or value a feature
 * names, compared without regard to case; a feature is named by its text.
 */
fun CleaningType.Companion.supportedBy(features: List<Any>): List<CleaningType> {
    val named = features.map { it.toString().lowercase() }.toSet()
    return CleaningType.entries.filter { type ->
        type != CleaningType.NotSet &&
            (type.name.lowercase() in named || type.value()?.lowercase() in named)
    }
}

/** The store action that sets the cleaning type of the room [room] of map [mapId] in [task] to [type]. */
data class UpdateTaskRoomCleaningType(
    val mapId: Int?,
    val task: TaskItem?,
    val room: ConnectionState,
    val type: CleaningType,
)

/** Sets the cleaning type of [room] of map [mapId] in [task] to [type] through the store; no choice changes nothing. */
fun ActionViewModel.updateCleaningType(mapId: Int?, task: TaskItem?, room: ConnectionState, type: CleaningType?) {
    if (type != null) dispatch(UpdateTaskRoomCleaningType(mapId, task, room, type))
}

/**
 * The product information frame in the shape of the invite screen's compiled call: [topBar] over
 * [content] (with [prerequisites], [sectionStart], [sectionModifier] and [sectionEnd] where given),
 * scrolling when [scrollable], on the [backgroundColor] role; the system back runs [onBack].
 * [title] and the remaining switches ([flag1] ... [flag6], false at the caller) are parts of the
 * compiled frame that this one has no use for.
 */
@Composable
fun ProductInfoScaffold(
    modifier: Modifier,
    navController: NavController,
    title: String?,
    topBar: @Composable () -> Unit,
    showBackButton: Boolean,
    scrollable: Boolean,
    backgroundColor: ColorRole?,
    flag1: Boolean,
    prerequisites: (@Composable () -> Unit)?,
    sectionStart: (@Composable () -> Unit)?,
    sectionEnd: (@Composable () -> Unit)?,
    sectionModifier: (@Composable () -> Unit)?,
    flag2: Boolean,
    flag3: Boolean,
    flag4: Boolean,
    flag5: Boolean,
    onBack: () -> Unit,
    flag6: Boolean,
    content: @Composable () -> Unit,
) {
    BackHandler(onBack = onBack)
    BaseProductInfoScaffold(
        modifier = modifier,
        navController = navController,
        topBar = topBar,
        showBackButton = showBackButton,
        scrollable = scrollable,
        backgroundColor = backgroundColor,
        prerequisites = prerequisites,
        sectionStart = sectionStart,
        sectionEnd = sectionEnd,
        sectionModifier = sectionModifier,
        content = content,
    )
}

/** The invite screen's top bar: its title and a back arrow that runs [onBack]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InviteTopBar(onBack: () -> Unit) {
    val labelResolver: LabelResolver = koinInject()
    TopAppBar(
        title = { Text(labelResolver.formatLabel("Invite_Header")) },
        navigationIcon = { backNavigationIcon(onBack)() },
    )
}

/**
 * The invite screen's body: the e-mail address of the person to invite and the button that sends
 * the invitation (app.account.EventEmitter kind 4, SendInvitation). The store's answers that the
 * address is already invited or already a member set [alreadyInvited] or [emailExists], which
 * show the screen's dialogs; a message of the store (a malformed address) shows under the field;
 * once the invitation is sent (InvitationSent) the screen closes. [account] is the signed-in account.
 */
@Composable
fun InviteContent(
    account: AccountView?,
    actionViewModel: ActionViewModel,
    scope: CoroutineScope,
    focusManager: FocusManager,
    navController: NavController,
    alreadyInvited: MutableState<Boolean>,
    emailExists: MutableState<Boolean>,
) {
    val labelResolver: LabelResolver = koinInject()
    val email = remember { mutableStateOf<Any?>("") }
    val send = remember(actionViewModel) { EventEmitter(actionViewModel, email, 4) }
    // The store's answer's message key (a malformed address: the e-mail field's message), shown under the field.
    val message = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(actionViewModel) {
        actionViewModel.dispatcher.events.collect { event ->
            when (event) {
                AlreadyInvited -> alreadyInvited.value = true
                AlreadyMember -> emailExists.value = true
                is InvitationSent -> launchNavigation(scope, focusManager, navController)
                is String -> message.value = event
            }
        }
    }
    val text = email.value as? String ?: ""
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        OutlinedTextField(
            value = text,
            onValueChange = { email.value = it.trim(); message.value = null },
            label = { Text(labelResolver.formatLabel("Invite_Email_Label")) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            modifier = Modifier.fillMaxWidth(),
            isError = message.value != null,
            supportingText = message.value?.let { key -> { Text(labelResolver.formatLabel(key)) } },
        )
        Button(
            onClick = {
                focusManager.clearFocus()
                send()
            },
            enabled = text.contains('@'),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(labelResolver.formatLabel("Invite_Button"))
        }
    }
}
