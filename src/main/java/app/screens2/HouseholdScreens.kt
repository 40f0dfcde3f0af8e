/*
 * Builds the household screen in Compose, along with a vacuum-mode bottom sheet, a reading-line
 * row and two small parsing and number helpers. HouseholdScreen reads ActionViewModel state and
 * picks the admin or member layout from householdState.isAdmin. It keeps three pieces of local
 * state that decide which confirm dialog or invitation sheet is shown over the list. The list
 * sections take callbacks instead of the view model, so their clicks go back to HouseholdScreen,
 * which either sets that local state or calls the view model. Moving to the invite and
 * received-invitation screens is driven by dispatcher events collected in a LaunchedEffect.
 */
@file:JvmName("HouseholdScreens")
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.button.ButtonStyle
import app.cards.InfoCardData
import components.AppButton
import app.components.InfoCard
import app.components.ScreenScaffold
import app.connectivity2.LabelResolver
import app.events.Action
import app.household.model.HouseholdUser
import app.household.model.Invitation
import app.household.model.ReceivedInvitation
import app.actions.NavigationHandler as InvitationNavigation
import app.listitem.BadgeData
import app.listitem.ForwardIcon
import app.listitem.LeadingIcon
import app.listitem.ListItemPosition
import app.listitem.ResourceIcon
import app.listitem.TrailingArrow
import localization.localizedString
import app.task.TaskItem
import app.ui10.ComposeHelpers
import app.ui10.SectionHeader
import cleaning.ApplianceWrapper
import app.screens2.RvcVacuumModes as RvcGeneralTaskProperties
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.common.OnResumeEffect
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun HouseholdScreen(actionViewModel: ActionViewModel = koinViewModel<ActionViewModel>(), navController: NavController) {
    // The resolver is injected once per composition and is passed down to the title and the
    // invitation sheet, so those children do not inject their own.
    val labelResolver: LabelResolver = koinInject()
    val state by actionViewModel.state.collectAsState()
    val householdState = state.householdState
    // Each of these three values drives one overlay: a non-null kickTarget shows the remove
    // dialog, a non-null pendingInvitation shows InvitationSheet, and true in showLeaveConfirm
    // shows the leave dialog. They use remember, so they last across recompositions but are reset
    // when the screen leaves composition.
    var kickTarget by remember { mutableStateOf<HouseholdUser?>(null) }
    var pendingInvitation by remember { mutableStateOf<Invitation?>(null) }
    var showLeaveConfirm by remember { mutableStateOf(false) }

    // The household is reloaded on every resume, so changes made on the invite screen or elsewhere
    // appear when the user returns.
    OnResumeEffect { actionViewModel.refreshHousehold() }
    // The invitation form the store is asked for (ShowInvitationForm) opens the invite screen; a received invitation that
    // the user views (ShowReceivedInvitation) opens its own screen (app.actions.NavigationHandler kind 5).
    androidx.compose.runtime.LaunchedEffect(actionViewModel, navController) {
        // The collector runs for as long as the effect. A new actionViewModel or navController
        // cancels it and starts a fresh one. Events of any other type are ignored.
        actionViewModel.dispatcher.events.collect {
            if (it is ShowInvitationForm) navController.navigate("inviteMember")
            // A new handler is built for each event and then invoked with the invitation carried
            // by that event.
            if (it is ShowReceivedInvitation) InvitationNavigation(navController, 5)(it.invitation)
        }
    }

    // Returning early here means that while householdState.loading is true, nothing else is
    // composed: no scaffold, no lists and no dialogs.
    if (householdState.loading) {
        ErrorStateView()
        return
    }

    ScreenScaffold(
        navController = navController,
        title = { HouseholdTitle(labelResolver = labelResolver, navController = navController) },
        onBack = { navController.popBackStack() },
    ) {
        // This id is compared with each userId so that the signed-in user's row reads "You". When
        // state.user is null, the fallback value is passed on instead.
        val currentUserId = state.user?.id ?: ""

        // Received invitations come above the members in both layouts. Each card's button calls
        // the view model directly.
        InvitationsList(
            invitations = householdState.receivedInvitations,
            onViewInvitation = actionViewModel::showReceivedInvitationModal
        )

        // Admins get MembersSection, where members and invitations can be clicked and an add row
        // is shown. Everyone else gets the read-only HouseholdMembersContent with a leave button.
        if (householdState.isAdmin) {
            MembersSection(
                currentUserId = currentUserId,
                invitations = householdState.invitations,
                admins = householdState.admins,
                members = householdState.members,
                onAddMember = actionViewModel::showInvitationModal,
                onInvitationClick = { pendingInvitation = it },
                onMemberClick = { kickTarget = it },
            )
        } else {
            HouseholdMembersContent(
                currentUserId = currentUserId,
                invitations = householdState.invitations,
                admins = householdState.admins,
                members = householdState.members,
                onLeaveHousehold = { showLeaveConfirm = true }
            )
        }

        // The member is captured when the dialog is built. onCancel clears kickTarget before it
        // calls kickUser, so the dialog closes whatever the view model does next. onConfirm only
        // clears it.
        kickTarget?.let { member ->
            ConfirmActionScreen(
                title = "Remove Member",
                message = "Are you sure you want to remove ${member.displayName} from the household? This action is not reversible.",
                confirmButtonText = "CANCEL",
                cancelButtonText = "REMOVE",
                destructive = true,
                onConfirm = { kickTarget = null },
                onCancel = {
                    kickTarget = null
                    actionViewModel.kickUser(member)
                },
            )
        }

        // Dismissing the sheet clears pendingInvitation. That is the only way this overlay is
        // removed.
        pendingInvitation?.let { invitation ->
            InvitationSheet(
                invitation = invitation,
                labelResolver = labelResolver,
                onDismiss = { pendingInvitation = null },
            )
        }

        if (showLeaveConfirm) {
            // This has the same wiring as the remove dialog: onCancel hides the dialog and then
            // calls leaveHousehold, and onConfirm only hides it.
            ConfirmActionScreen(
                title = "Leave Household",
                message = "Are you sure you want to leave the household? This action is not reversible.",
                confirmButtonText = "CANCEL",
                cancelButtonText = "LEAVE",
                destructive = true,
                onConfirm = { showLeaveConfirm = false },
                onCancel = {
                    showLeaveConfirm = false
                    actionViewModel.leaveHousehold()
                },
            )
        }
    }
}

/**
 * Rows are drawn in a fixed order: admins, then members, then invitations, then the add row. Only
 * the first admin gets TOP and only the add row gets BOTTOM. For example, 1 admin, 2 members and 1
 * invitation give TOP, MIDDLE, MIDDLE, MIDDLE, BOTTOM. With an empty admins list, no row is TOP.
 * Admin rows have an empty click handler.
 */
@Composable
fun MembersSection(
    currentUserId: String,
    invitations: List<Invitation>,
    admins: ArrayList<HouseholdUser>,
    members: ArrayList<HouseholdUser>,
    onAddMember: () -> Unit,
    onInvitationClick: (Invitation) -> Unit,
    onMemberClick: (HouseholdUser) -> Unit,
) {
    val labelResolver = koinInject<LabelResolver>()
    Column {
        SectionHeader(text = labelResolver.resolve(Keys.of("Members_Title")))

        Column {
            // Admins as individual rounded cells
            admins.forEachIndexed { index, admin ->
                val position = if (index == 0) ListItemPosition.TOP else ListItemPosition.MIDDLE
                ListItem(
                    position = position,
                    showDivider = false,
                    label = if (admin.userId == currentUserId) "You" else admin.displayName,
                    trailing = BadgeData("Admin"),
                    onClick = {},
                )
            }

            // Members
            members.forEach { member ->
                val position = ListItemPosition.MIDDLE
                // A click on a member hands it to onMemberClick. In HouseholdScreen this sets
                // kickTarget and opens the remove dialog.
                ListItem(
                    position = position,
                    showDivider = true,
                    label = if (member.userId == currentUserId) "You" else member.displayName,
                    trailing = ResourceIcon(2131166439, null),
                    onClick = { onMemberClick(member) }
                )
            }

            // Invited members
            invitations.forEach { invitation ->
                ListItem(
                    position = ListItemPosition.MIDDLE,
                    showDivider = true,
                    label = invitation.email,
                    trailing = ForwardIcon(ResourceIcon(2131166439, null)),
                    onClick = { onInvitationClick(invitation) }
                )
            }

            // Add member ListItem at the end
            ListItem(
                position = ListItemPosition.BOTTOM,
                leading = LeadingIcon(2131166899, null),
                label = localizedString("AddMember_Button"),
                trailing = TrailingArrow(),
                onClick = onAddMember,
            )
        }
    }
}

/**
 * Whatever the household data, this draws a fixed "You" admin row at TOP and the add-member row at
 * BOTTOM, with the same header key that MembersSection uses.
 */
@Composable
fun AdminMembersSection(
    onAddMember: () -> Unit,
) {
    val labelResolver = koinInject<LabelResolver>()
    Column {
        SectionHeader(text = labelResolver.resolve(Keys.of("Members_Title")))
        Column {
            ListItem(
                position = ListItemPosition.TOP,
                showDivider = false,
                label = "You",
                trailing = BadgeData("Admin"),
                onClick = {},
            )
            ListItem(
                position = ListItemPosition.BOTTOM,
                leading = LeadingIcon(2131166899, null),
                label = localizedString("AddMember_Button"),
                trailing = TrailingArrow(),
                onClick = onAddMember,
            )
        }
    }
}

/**
 * This read-only variant passes no click handlers. Invitations carry an "Invited" badge instead of
 * an icon, and a leave button sits below the list.
 */
@Composable
fun HouseholdMembersContent(
    currentUserId: String,
    invitations: List<Invitation>,
    admins: ArrayList<HouseholdUser>,
    members: ArrayList<HouseholdUser>,
    onLeaveHousehold: () -> Unit,
) {
    val labelResolver = koinInject<LabelResolver>()
    Column {
        SectionHeader(text = labelResolver.resolve(Keys.of("Members_Title")))
        Column {
            // Admins as individual rounded cells
            admins.forEachIndexed { index, admin ->
                val position = if (index == 0) ListItemPosition.TOP else ListItemPosition.MIDDLE
                ListItem(
                    position = position,
                    showDivider = false,
                    label = if (admin.userId == currentUserId) "You" else admin.displayName,
                    trailing = BadgeData("Admin"),
                )
            }
            // Members
            members.forEachIndexed { index, member ->
                val position = if (index != members.lastIndex) ListItemPosition.MIDDLE else ListItemPosition.BOTTOM
                ListItem(
                    position = position,
                    showDivider = true,
                    label = if (member.userId == currentUserId) "You" else member.displayName,
                )
            }
            // Invited members
            invitations.forEach { invitation ->
                ListItem(
                    position = ListItemPosition.MIDDLE,
                    showDivider = true,
                    label = invitation.email,
                    trailing = BadgeData("Invited"),
                )
            }
        }

        // Leave Household button
        AppButton(
            modifier = Modifier
                .padding(vertical = 32.dp)
                .align(Alignment.CenterHorizontally),
            text = "LEAVE HOUSEHOLD",
            style = ButtonStyle.SUBTLE,
            onClick = onLeaveHousehold,
        )
    }
}

/**
 * One InfoCard is drawn per received invitation, in list order. With an empty list, only the
 * padded empty Column remains. The cards cannot be dismissed, so each one stays until the
 * invitation leaves the state.
 */
@Composable
fun InvitationsList(
    invitations: List<ReceivedInvitation>,
    onViewInvitation: (ReceivedInvitation) -> Unit,
) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        invitations.forEach { invitation ->
            InfoCard(
                modifier = Modifier.padding(vertical = 12.dp),
                data = InfoCardData(
                    text = "${invitation.inviter.firstName} ${invitation.inviter.lastName} invited you to join their household.",
                    buttonText = "VIEW INVITATION",
                    isDismissible = false,
                    icon = 2131166899,
                    onButtonClick = { onViewInvitation(invitation) },
                ),
            )
        }
    }
}

/**
 * Shows the mode sheet for a task's vacuum. stateVisitor decides how closing works: true hands the
 * close to setSheetState(false), and false pops the navigation back stack.
 */
@Composable
fun VacuumSettingsSheet(
    navController: NavController,
    task: TaskItem?,
    stateVisitor: Boolean,
    setSheetState: (Boolean) -> Unit,
) {
    val viewModel = koinViewModel<ActionViewModel>()
    val appliance = task?.appliance
    // The elvis sits inside the else branch. So when task is null or its appliance is not an
    // ApplianceWrapper, the function returns and composes nothing.
    val wrapper = if (appliance is ApplianceWrapper) appliance else null ?: return
    val colors = ComposeHelpers.vacuumSettings(wrapper, task)
    val title = Keys.of("Vacuum_Header")
    // The selectable modes come from the wrapper's properties, while the selected value comes from
    // colors.current(), so the two lists are built separately.
    val modes = RvcGeneralTaskProperties.modesFrom(wrapper.properties)
    val current = colors.current()
    // Each selection goes straight to updateSetting with the task. The sheet itself stores no
    // selection.
    BottomSheet(
        title = title,
        options = modes,
        selected = current.value,
        onClose = { if (stateVisitor) setSheetState(false) else navController.popBackStack() },
        onSelect = { viewModel.updateSetting(task, it) },
    )
}

// Long.MAX_VALUE maps to 0; every other value is clamped to the Int range.
fun clampToInt(value: Long): Int =
    if (value == Long.MAX_VALUE) 0
    else if (value < Int.MIN_VALUE) Int.MIN_VALUE
    else if (value > Int.MAX_VALUE) Int.MAX_VALUE
    else value.toInt()

/**
 * A missing "id" makes get return null, so calling asString throws NullPointerException. That case
 * and the other two listed exceptions are rethrown as JsonParseException with the same message and
 * the original as the cause. Any other exception type passes through unwrapped.
 */
fun parseAction(jsonObject: JsonObject): Action {
    try {
        val id = jsonObject.get("id").asString
        return Action(id)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Action", e)
    }
}

/**
 * One reading line (the restart form app.lambdas.MultiArgContent kind 0 calls): the [label] and
 * the [value] side by side; a [wellbeing.LineStyle.Hidden] line shows nothing. The [sensor] the
 * value comes from names its unit's label when no label is given.
 */
@Composable
fun invoke(style: wellbeing.LineStyle, value: Int, label: app.api.TextKey?, sensor: wellbeing.SensorType) {
    if (style == wellbeing.LineStyle.Hidden) return
    val labels = koinInject<LabelResolver>()
    // SpaceBetween on a full-width Row puts the label at the start and the value at the end.
    androidx.compose.foundation.layout.Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
    ) {
        androidx.compose.material3.Text(text = labels.getString(label ?: sensor.label))
        // The value is printed as a plain integer with no unit or formatting.
        androidx.compose.material3.Text(text = value.toString())
    }
}
