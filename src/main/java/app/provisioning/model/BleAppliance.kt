package app.provisioning.model

/** An appliance found over Bluetooth while provisioning. */
class BleAppliance(
    /** The id of the appliance, once known. */
    val applianceId: String? = null,
    /** What the appliance advertises about itself, where known. */
    val details: BleApplianceDetails? = null,
)

/** What an appliance found over Bluetooth advertises about itself: its name. */
class BleApplianceDetails(val name: String? = null)
