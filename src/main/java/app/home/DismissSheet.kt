package app.home

import app.events.Event

/** The shown bottom sheet is dismissed (app.account.EventEmitter, kind 2, which then clears its flag). */
object DismissSheet : Event()
