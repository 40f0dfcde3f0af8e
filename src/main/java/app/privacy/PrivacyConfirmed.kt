package app.privacy

import app.events.Event

/** The user confirmed the privacy notice (app.account.EventEmitter, kind 16 and any unlisted kind, sets its flag first). */
object PrivacyConfirmed : Event()
