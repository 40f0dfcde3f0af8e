package app.consent

import app.events.Event

/** The user confirmed the consent dialog (app.account.EventEmitter, kind 5, sets its flag first). */
object ConsentConfirmed : Event()
