package app.invitation

/** Action carrying the token of the household invitation that a deep link opened. */
data class InvitationTokenAction(val invitationToken: String)
