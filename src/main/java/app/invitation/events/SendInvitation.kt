package app.invitation.events

import app.events.Event

/** Sends an invitation to [email] (app.account.EventEmitter, kind 4). */
data class SendInvitation(val email: String) : Event()
