package app.permissions.events

import app.events.Event

/** Asks for the location permission (app.account.EventEmitter, kind 12, when the held permission type is location). */
object RequestLocationPermission : Event()
