package app.ids

import java.util.UUID

/** Gives a fresh unique id (a random UUID) on each read of [uniqueId]: the id of one command sent to an appliance. */
class UniqueIdProvider {
    val uniqueId: String
        get() = UUID.randomUUID().toString()
}
