package events

import app.events.AppEvent

/**
 * An appliance was removed from the account: the startup handler syncs the appliance list again,
 * resets the logs and deletes the log files.
 */
object ApplianceRemoval : AppEvent
