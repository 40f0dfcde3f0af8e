package app.sharing

import app.household.model.InviterInfo
import app.household.model.ReceivedInvitation

/**
 * A household invitation received by the user (app.actions.NavigationHandler kind 5 opens the
 * "receivedInvitation/{name}/{invitationId}" route of it): the household's ReceivedInvitation, its
 * inviter as [sender] and its invitation id as [id].
 */
typealias Invitation = ReceivedInvitation

/** The user who sent the invitation. */
val Invitation.sender: InviterInfo get() = inviter

/** The invitation's id. */
val Invitation.id: String get() = invitationId
