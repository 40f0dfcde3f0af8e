package app.setup2

/** The appliances that one Bluetooth scan found, as the setup outcomes carry them. */
typealias BLEApplianceList = List<DiscoveredAppliance>
