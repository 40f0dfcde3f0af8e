package app.invitation.events

import app.events.Event

/** Accepts the invitation with [code] (empty where no invitation was pending; app.account.EventEmitter, kind 3). */
data class AcceptInvitation(val code: String) : Event()
