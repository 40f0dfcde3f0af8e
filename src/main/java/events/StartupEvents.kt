package events

import app.appliance.model.Appliance
import app.events.AppEvent

/** The app started ([id]: the start's id): the startup handler runs the app's startup tasks. */
data class StartupEvent(val id: String) : AppEvent

/** Asks whether provisioning has an active status; without one, the startup handler asks for a log refresh. */
object ProvisioningCheckEvent : AppEvent

/** The home's [appliances] were loaded: the startup handler reports their load and asks for the set-up ones that connected. */
data class ApplianceLoadEvent(val appliances: List<Appliance>) : AppEvent

/** The account's [appliances] were synced: the startup handler reports a stored appliance missing among them. */
data class ApplianceListSyncEvent(val appliances: List<Appliance>) : AppEvent

/** The appliance list was refreshed: the startup handler checks the Wi-Fi state when an enabled appliance needs it. */
object ApplianceListRefreshEvent : AppEvent

/** Asks the startup handler to start the notification sync, where provisioning allows it. */
object NotificationCheckEvent : AppEvent

/** The setup of the appliance [applianceId] was aborted: reported, then dropped from the stored appliance list. */
data class AbortEvent(val applianceId: String) : AppEvent
