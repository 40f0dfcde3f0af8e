package device

/** Turns an appliance's events into what its screen shows. */
fun interface DeviceEventMapper {
    fun map(event: DeviceEvent): Any?
}
