package app.elneto

// The care appliances' settings containers in the shape their Kotlin classes read and override
// them (properties), beside the first commit's Java getter interfaces of the same names
// (a Kotlin property cannot implement a Java getter).

/** The appliance's network interface settings ([HasApplianceSettings] as a property). */
interface HasApplianceSettings2 {
    val settings: WifiAlwaysOnContainer?
}

/** The appliance's water hardness setting ([HasCalneTec] as a property). */
interface HasCalneTec2 {
    val waterHardness: WaterHardnessContainer
}

/** The appliance's display brightness setting ([StatusProvider] as a property). */
interface StatusProvider2 {
    val status: DisplayBrightnessContainer
}

/** The appliance's maintenance items ([ItemsProvider] as a property). */
interface ItemsProvider2 {
    val items: List<Any?>
}
