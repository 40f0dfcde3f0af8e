package app.prompt

import app.events.Event

/** The shown prompt is closed (app.account.EventEmitter, kind 0, which then clears its flag). */
object ClosePrompt : Event()
