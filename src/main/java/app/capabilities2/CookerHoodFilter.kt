package app.capabilities2

/** The device types of an air conditioner's appliance info that the app tells apart. */
enum class CookerHoodFilter {
    PortableAc;

    /** The device type as the appliance info spells it. */
    fun code(): String = name
}
