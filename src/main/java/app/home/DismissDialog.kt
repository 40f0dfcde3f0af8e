package app.home

import app.events.Event

/** The shown dialog is dismissed (app.account.EventEmitter, kinds 6 to 10, which then clear their flag). */
object DismissDialog : Event()
