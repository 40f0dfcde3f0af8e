package app.terms

import app.events.Event

/** The user confirmed the terms (app.account.EventEmitter, kind 11, sets its flag first). */
object TermsConfirmed : Event()
