package app.setup2

import app.wellbeing.reducer.Action2

/** Starts the sync of the appliances' notification settings (app.events2.StartupEventHandler). */
object NotificationSyncTask : Action2 {
    override fun toString(): String = "NotificationSyncTask"
}
