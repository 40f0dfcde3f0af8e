package devices

/** A reference to an appliance by its id. */
interface ApplianceRef {
    val applianceId: String
}
