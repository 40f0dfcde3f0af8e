package appliances

/** An appliance a command goes to. */
interface TargetAppliance {
    val applianceId: String
}

/** An appliance whose toggle a command sets. */
interface ToggleTarget {
    val applianceId: String
}

/** The appliance a shortcut list belongs to. */
interface ApplianceKey {
    val applianceId: String
}

/** The appliance a picked shortcut is for. */
interface ShortcutTarget {
    val applianceId: String
}
