package app.household

import app.events.Event

/** The user opened the household join request [joinRequestId] from a push notification. */
data class HouseholdJoin(val joinRequestId: String) : Event()
