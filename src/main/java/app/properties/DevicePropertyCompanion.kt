package app.properties

/**
 * The companion of [DeviceProperty]: finds the property by the key the appliance reports it
 * under ([DeviceProperty.getStringValue], matched exactly; see [EnumParser.fromText]). An unknown or
 * absent key gives null. The mappers name the lookup fromName, find or from.
 */
class DevicePropertyCompanion {
    fun fromText(text: String?): DeviceProperty? = text?.let { EnumParser.fromText(it) }

    fun fromName(name: String?): DeviceProperty? = fromText(name)

    fun find(name: String?): DeviceProperty? = fromText(name)

    fun from(name: String?): DeviceProperty? = fromText(name)
}
