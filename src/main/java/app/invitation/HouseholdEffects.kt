package app.invitation

import app.care.debugmenu.AppState
import app.household.model.UserRole
import app.invitation.events.AcceptInvitation
import app.invitation.events.SendInvitation
import app.screens2.KickHouseholdUser
import app.screens2.LeaveHousehold
import app.screens2.RefreshHousehold
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import app.websocket.LoadAppliances
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import screen.MembersLoaded
import validation.FieldType

/**
 * The store's handler of the household screens' actions, through the household service
 * ([HouseholdClient]); what the household command handler (HouseholdCommandHandler, of another
 * version, which stays out) does for them:
 * - RefreshHousehold: the invitations the user received -> InvitationsLoaded; the user's first household -> HouseholdLoaded and MembersLoaded (the user is
 *   admin where the household's admin is the signed-in account, by the account's id or the session's); none -> NoHousehold; a failure ->
 *   HouseholdLoadFailed.
 * - SendInvitation: a malformed e-mail gets the e-mail field's message (a text sent to the screen);
 *   an address already invited or already a member gets AlreadyInvited / AlreadyMember (exact
 *   e-mail match on the household held); else the invitation is sent -> InvitationSent, and the
 *   household is loaded again.
 * - KickHouseholdUser: the member is removed, the household loaded again.
 * - LeaveHousehold: the signed-in user leaves the household -> NoHousehold, and the home loads its
 *   appliances again (LoadAppliances); a refusal keeps the household and sends SendInvitation's failure text.
 * - AcceptInvitation: the invitation is accepted, the household loaded again.
 * - Decline: the invitation is declined, the household loaded again.
 */
class HouseholdEffects(private val client: Lazy<HouseholdClient>) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Any? {
        val app = state as? AppState ?: return emptyFlow<Any>()
        val household = app.householdState
        return when (action) {
            is RefreshHousehold -> flow<Any> {
                val answer = client.value.loadHouseholds()
                client.value.loadReceivedInvitations().data?.let { emit(InvitationsLoaded(it)) }
                val first = answer.data?.firstOrNull()
                when {
                    !answer.success -> emit(HouseholdLoadFailed)
                    first == null -> emit(NoHousehold)
                    else -> {
                        emit(HouseholdLoaded(first))
                        val admin = first.users?.firstOrNull { it.role == UserRole.ADMIN }
                        val me = app.accountState.userId ?: client.value.userId()
                        emit(MembersLoaded(first.users, admin != null && admin.userId == me))
                    }
                }
            }
            is SendInvitation -> flow<Any> {
                val email = action.email.trim()
                val error = FieldType.EMAIL.validator(email)
                val domainId = household.households.firstOrNull()?.domainId
                when {
                    error != null -> channel.emit(error)
                    household.invitations.any { it.email == email } -> channel.emit(AlreadyInvited)
                    (household.admins + household.members).any { it.email == email } -> channel.emit(AlreadyMember)
                    domainId != null && client.value.invite(domainId, email).success -> {
                        emit(InvitationSent(email))
                        emit(RefreshHousehold())
                    }
                    else -> channel.emit("Error_SomethingWentWrong_Title")
                }
            }
            is KickHouseholdUser -> flow<Any> {
                val domainId = household.households.firstOrNull()?.domainId ?: return@flow
                if (client.value.removeMember(domainId, action.user.userId).success) emit(RefreshHousehold())
            }
            is LeaveHousehold -> flow<Any> {
                val domainId = household.households.firstOrNull()?.domainId ?: return@flow
                if (client.value.leaveHousehold(domainId, app.accountState.userId ?: client.value.userId()).success) {
                    emit(NoHousehold)
                    emit(LoadAppliances(true))
                } else channel.emit("Error_SomethingWentWrong_Title")
            }
            is AcceptInvitation -> flow<Any> {
                if (action.code.isNotEmpty() && client.value.acceptInvitation(action.code).success) emit(RefreshHousehold())
            }
            is Decline -> flow<Any> {
                if (client.value.declineInvitation(action.invitationId).success) emit(RefreshHousehold())
            }
            else -> emptyFlow<Any>()
        }
    }
}
