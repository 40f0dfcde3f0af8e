package app.permissions.events

import app.events.Event

/** The user confirmed the permissions screen (app.account.EventEmitter, kind 13, sets its flag first). */
object PermissionsConfirmed : Event()
