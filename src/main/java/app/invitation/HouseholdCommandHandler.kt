/*
 * Turns one incoming household-related action into a flow of follow-up actions, calling
 * repositories through the handler and sending one-off UI effects such as errors and completion
 * signals into the shared effects flow. Each branch makes its decisions from the state passed in,
 * makes a few repository calls at most, and emits actions that reducers consume. Some emitted
 * actions, such as MemberRemoved, InvitationLinkLoaded and ApplianceHouseholdStatusLoaded, are
 * themselves handled here, which makes a second step. Many failure paths send an error effect
 * instead of throwing, while a few end silently.
 */
package app.invitation

import app.account2.LoadAccountPreferencesAsyncDone
import app.wellbeing.reducer.Action2 as Action
import analytics.HouseholdViewedEvent
import analytics.LeaveHouseholdEvent
import analytics.RemoveMemberEvent
import analytics.ShareInvitationEvent
import android.content.Intent
import app.care.debugmenu.AppState
import core.AnalyticsTarget
import app.connectivity2.FeatureFlag
import core.StorageType
import devices.ApplianceUpdated
import dialog.DialogType
import home.HomeStarted
import home.RefreshHome
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import mapper.mapAppliance
import message.AcceptInvitationError
import message.HouseholdLoadError
import message.InvitationLinkError
import message.JoinRequestError
import message.PendingInvitationError
import message.RemoveMemberError
import app.household.model.HouseholdDomain
import app.household.model.HouseholdUser
import app.household.model.UserRole
import screen.CloseHouseholdScreen
import screen.DismissPendingInvitation
import screen.DismissRemoveMemberDialog
import screen.JoinRequestAnswerFailed
import screen.JoinRequestAnswered
import screen.LeaveHouseholdCompleted
import screen.LeaveHouseholdResult
import screen.MembersLoaded
import screen.OpenHousehold
import screen.PendingInvitationDetailsLoaded
import screen.ShowInvitationLink
import screen.ShowJoinRequest
import screen.ShowPendingInvitation
import startup.StartupCompleted
import support.HouseholdSupport
import app.ui10.AppContextHolder
import util.storeValue

/**
 * Produces the follow-up [Action]s for a household related [action]; one-off UI effects are sent to [effects].
 */
internal fun householdActions(
    action: Action,
    handler: RequestHandler,
    effects: MutableSharedFlow<Any>,
    state: AppState,
): Flow<Action> = flow {
    // Any action type not matched below falls to the empty else branch, so the returned flow
    // completes without emitting.
    when (action) {
        is HomeStarted -> {
            // When the household flag is off, starting home emits nothing and invitations are
            // never loaded from this path.
            if (handler.flags.isEnabled(FeatureFlag.FLAG_MY_HOUSEHOLD_ENABLED)) {
                emit(LoadInvitations)
            }
        }
        is LoadAccountPreferencesAsyncDone -> {
            // Every finished preferences load asks for a time zone sync; the sync branch avoids
            // repeat work through a persisted flag.
            emit(SyncHouseholdTimeZone)
        }
        is LoadHousehold -> {
            // A failed load sends both a reducer action and a UI error effect, then ends the flow
            // so no member list is emitted.
            val result = handler.repositories.households.loadHouseholds()
            if (!result.success) {
                emit(HouseholdLoadFailed)
                effects.emit(HouseholdLoadError)
                return@flow
            }
            // Only the first household is used; a null or empty list is treated like having no
            // household.
            val household = result.data?.firstOrNull()
            if (household != null) {
                emit(HouseholdLoaded(household))
                if (handler.flags.isEnabled(FeatureFlag.FLAG_HOUSEHOLD_PROTOTYPE)) {
                    // Pending join requests are listed as members below the existing ones
                    val joinRequestMembers = household.joinRequests?.map { joinRequest ->
                        HouseholdUser(joinRequest.userId, UserRole.MEMBER, joinRequest.name, null, joinRequest.id)
                    } ?: emptyList()
                    // Because plus is called through ?., a null member list stays null even when
                    // join requests exist.
                    val members = household.members?.plus(joinRequestMembers)
                    val admin = household.members?.firstOrNull { it.role == UserRole.ADMIN }
                    // isAdmin is true when the first ADMIN member's id equals the signed-in
                    // account's id.
                    val isAdmin = admin?.userId == state.userData.account.userId
                    emit(MembersLoaded(members, isAdmin))
                }
            } else {
                emit(NoHousehold)
                if (handler.flags.isEnabled(FeatureFlag.FLAG_HOUSEHOLD_PROTOTYPE)) {
                    val account = state.userData.account
                    // With no household, the prototype lists the user alone as admin; a missing
                    // user id becomes an empty string.
                    val self = HouseholdUser(
                        account.userId ?: "",
                        UserRole.ADMIN,
                        account.displayName(),
                        state.userData.account.email,
                        null,
                    )
                    emit(MembersLoaded(listOf(self), true))
                }
            }
        }
        is SyncHouseholdTimeZone -> {
            val preferences = handler.repositories.households.preferencesStore.value
            // A missing stored entry or a missing value both count as false, so the sync runs
            // until the flag is written.
            val alreadySynced = preferences.read(StorageType.Persistent, "timeZoneCacheKey", Boolean::class, false)?.value ?: false
            if (alreadySynced) {
                return@flow
            }
            // This branch uses the single-household load, not the list load used by LoadHousehold.
            val result = handler.repositories.households.loadHousehold()
            if (!result.success) {
                return@flow
            }
            val household = result.data ?: return@flow
            val timeZone = household.preferences?.timeZone
            // If the server already has a time zone, the flag is stored and no update is sent; the
            // flag is set only here, so after pushing the device zone, the next preferences load
            // checks the server again.
            if (!timeZone.isNullOrEmpty()) {
                handler.repositories.households.preferencesStore.value
                    .storeValue(StorageType.Persistent, "timeZoneCacheKey", true, Boolean::class)
                return@flow
            }
            // The device's current zone id is sent, and the result of the update is not checked.
            val timeZoneId = handler.timeZoneProvider.value.currentTimeZoneId()
            handler.repositories.households.updateTimeZone(household.id, timeZoneId)
        }
        is InviteMember -> {
            // Invitations are checked before members, so an email found in both lists gives
            // AlreadyInvited; the match is exact string equality.
            if (state.household.invitations.firstOrNull { it.email == action.email } != null) {
                effects.emit(AlreadyInvited)
                return@flow
            }
            if (state.household.members.firstOrNull { it.email == action.email } != null) {
                effects.emit(AlreadyMember)
                return@flow
            }
            // The network is called only after both local duplicate checks pass.
            val result = handler.repositories.members.inviteMember(action.email)
            if (result.success) {
                val invitation = result.data
                if (invitation != null) {
                    // With no household id in state, the first invitation creates a local
                    // HouseholdDomain that holds this invitation and the current user as the only
                    // admin.
                    if (state.household.householdId == null) {
                        // First invitation creates the household with the current user as admin
                        val invitations = listOf(invitation)
                        val account = state.userData.account
                        val admin = HouseholdUser(account.userId ?: "", UserRole.ADMIN, null, account.email ?: "", null)
                        val household = HouseholdDomain(
                            invitation.householdId,
                            null,
                            invitations,
                            null,
                            emptyList(),
                            listOf(admin),
                            null,
                        )
                        emit(HouseholdLoaded(household))
                    } else {
                        emit(InvitationAdded(invitation))
                    }
                }
            }
            // InviteCompleted is sent whether the request succeeded, failed, or returned no
            // invitation.
            effects.emit(InviteCompleted)
        }
        is CancelInvitation -> {
            // A failed cancel emits nothing and sends no error effect.
            if (handler.repositories.members.cancelInvitation(action.invitationId).success) {
                emit(InvitationCancelled(action.invitationId))
            }
        }
        is RemoveMember -> {
            // Tracking happens before the request, so failed removals are counted too.
            handler.analytics.track(RemoveMemberEvent.create())
            if (handler.repositories.members.removeMember(action.householdId, action.userId).success) {
                // MemberRemoved comes back into this function, where it closes the remove-member
                // dialog.
                emit(MemberRemoved(action.userId))
                return@flow
            }
            effects.emit(RemoveMemberError)
        }
        is MemberRemoved -> {
            // The dismiss is emitted only if the remove-member dialog is the one currently shown.
            if (state.dialog.current.type == DialogType.HOUSEHOLD_REMOVE_MEMBER) {
                emit(DismissRemoveMemberDialog)
            }
        }
        is LoadInvitationLink -> {
            // A missing household id is replaced by the literal "default" before the link is
            // requested.
            val householdId = state.household.householdId ?: "default"
            val result = handler.repositories.members.loadInvitationLink(householdId)
            if (result.success) {
                val link = result.data
                if (link != null) {
                    emit(InvitationLinkLoaded(link))
                    return@flow
                }
            }
            // Reached both on a failed request and on a successful request that returned no link.
            effects.emit(InvitationLinkError)
        }
        is InvitationLinkLoaded -> {
            emit(ShowInvitationLink(action.link))
        }
        is ShareInvitationLink -> {
            // Tracking happens before the URL check, so a share with no link is still counted.
            handler.analytics.trackTo(ShareInvitationEvent.create(), arrayOf(AnalyticsTarget.ALL), true)
            val url = state.household.invitationLink?.url
            if (url != null) {
                // With no held context nothing is shown, and the branch still returns without an
                // error effect.
                val context = AppContextHolder.context
                if (context != null) {
                    val intent = Intent()
                    intent.setAction(Intent.ACTION_SEND)
                    intent.putExtra(Intent.EXTRA_TEXT, url)
                    intent.setType("text/*")
                    val chooser = Intent.createChooser(intent, null)
                    // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that may not be
                    // an Activity.
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(chooser)
                }
                return@flow
            }
            effects.emit(InvitationLinkError)
        }
        is OpenJoinRequest -> {
            // Households are reloaded instead of read from state; a null result or an unknown
            // request id emits nothing.
            val household = handler.repositories.households.loadHouseholds().data?.firstOrNull()
            // This looks in pendingJoinRequests, while the LoadHousehold branch reads
            // joinRequests.
            val joinRequest = household?.pendingJoinRequests?.firstOrNull { it.id == action.requestId }
            if (joinRequest != null) {
                emit(ShowJoinRequest(action.requestId, joinRequest.name, household?.name ?: ""))
            }
        }
        is RespondToJoinRequest -> {
            // Success emits only the answered action; failure emits a failed action for reducers
            // and an error effect for the UI.
            if (handler.repositories.members.respondToJoinRequest(action.requestId, action.accept).success) {
                emit(JoinRequestAnswered)
                return@flow
            }
            emit(JoinRequestAnswerFailed)
            effects.emit(JoinRequestError)
        }
        is HouseholdScreenViewed -> {
            handler.analytics.track(HouseholdViewedEvent.create())
        }
        is StartupCompleted -> {
            // After startup, a stored pending invitation id triggers the invitation prompt.
            if (state.household.pendingInvitationId != null) {
                emit(ShowPendingInvitation)
            }
        }
        is LoadPendingInvitation -> {
            // Without a pending id the branch ends without loading or reporting anything.
            val invitationId = state.household.pendingInvitationId ?: return@flow
            val result = handler.repositories.invitations.loadInviter(invitationId)
            if (result.success) {
                val inviter = result.data
                if (inviter != null) {
                    // Null inviter or household names become empty strings, so details are shown
                    // even when only part of the data is present.
                    emit(PendingInvitationDetailsLoaded(inviter.inviterName.orEmpty(), inviter.householdName.orEmpty()))
                    return@flow
                }
            }
            effects.emit(PendingInvitationError)
        }
        is AcceptPendingInvitation -> {
            val invitationId = state.household.pendingInvitationId ?: return@flow
            val displayName = state.userData.account.displayName()
            if (handler.repositories.invitations.acceptInvitation(invitationId, displayName).success) {
                // On success the household is opened before the invitation is marked accepted; on
                // failure the error effect comes before the dismissal.
                emit(OpenHousehold(0))
                emit(InvitationAccepted)
            } else {
                effects.emit(AcceptInvitationError)
                emit(DismissPendingInvitation)
            }
        }
        is LoadInvitations -> {
            val result = handler.repositories.invitations.loadInvitations()
            // A failed load ends silently and leaves any earlier invitations in state.
            if (!result.success) {
                return@flow
            }
            val invitations = result.data
            if (invitations != null) {
                emit(InvitationsLoaded(invitations))
            }
        }
        is LoadInvitedHousehold -> {
            val result = handler.repositories.invitations.loadInvitationHousehold(action.invitationId)
            if (result.success) {
                val household = result.data
                if (household != null) {
                    emit(InvitedHouseholdLoaded(action.invitationId, household))
                }
            }
            // LOADED is sent in every outcome, including failure and missing data, so listeners
            // always see the request end.
            effects.emit(InvitationRequestFinished.LOADED)
        }
        is DeclineInvitation -> {
            if (handler.repositories.invitations.declineInvitation(action.invitationId).success) {
                emit(InvitationDeclined(action.invitationId))
            }
            // DECLINED is likewise sent whether or not the decline succeeded.
            effects.emit(InvitationRequestFinished.DECLINED)
        }
        is LeaveHousehold -> {
            handler.analytics.track(LeaveHouseholdEvent.create())
            // On failure the reducer action and the completion effect both carry false, and the
            // household is kept.
            if (!handler.repositories.membership.leaveHousehold(action.householdId, action.userId).success) {
                emit(LeaveHouseholdResult(false))
                effects.emit(LeaveHouseholdCompleted(false))
                return@flow
            }
            // On success the effect is sent first, then the household is cleared, the screen
            // closed and home refreshed.
            effects.emit(LeaveHouseholdCompleted(true))
            emit(NoHousehold)
            emit(CloseHouseholdScreen)
            emit(RefreshHome(true))
        }
        is LoadApplianceHouseholdStatus -> {
            // When household support is unavailable, no status is emitted and the appliance keeps
            // its current shared flag.
            if (!HouseholdSupport.isAvailable()) {
                return@flow
            }
            val result = handler.repositories.applianceSharing.loadStatus(action.applianceId)
            // A failed request or missing data counts as not shared, so a failed load sets the
            // flag to false.
            val isShared = result.success && result.data?.isShared == true
            emit(ApplianceHouseholdStatusLoaded(action.applianceId, isShared))
        }
        is ApplianceHouseholdStatusLoaded -> {
            // An appliance id that is no longer in state ends the branch without an update.
            val appliance = state.userData.appliances.findById(action.applianceId) ?: return@flow
            // All 17 lambdas set the same flag, so the result is the same whichever one
            // mapAppliance applies to this appliance.
            val updated = mapAppliance(
                appliance,
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
                { it.copy(isSharedWithHousehold = action.isShared) },
            )
            // The updated copy is emitted as ApplianceUpdated, and no other appliance field is
            // changed.
            emit(ApplianceUpdated(updated))
        }
        else -> {}
    }
}
