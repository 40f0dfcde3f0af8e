package app.invitation

/** An invitation waiting for the user's answer: its [code], which accepting it sends (app.account.EventEmitter, kind 3). */
data class PendingInvitation(val code: String)
