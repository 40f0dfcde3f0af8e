package appliances

/** A device status known by its [name]. */
interface DeviceStatus {
    val name: String
}
