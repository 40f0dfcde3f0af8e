package app.connectivity2

import kotlinx.datetime.TimeZone

/** Where the commands to the appliances are sent from: the phone, in its time zone. */
class CommandSource {
    companion object {
        /** The id of the time zone the commands are timed in (the phone's). */
        fun zoneId(): String = TimeZone.currentSystemDefault().id
    }
}
