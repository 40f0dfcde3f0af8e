package app.appliance29

/** Asks the store to sync the appliance list again (an appliance was removed, app.events2.StartupEventHandler). */
object ApplianceSyncRequest : ItemAction() {
    override fun toString(): String = "ApplianceSyncRequest"
}
