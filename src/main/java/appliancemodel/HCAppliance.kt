package appliancemodel

/** The appliances whose shortcuts go through the washer-dryer shortcut commands: the washer-dryers. */
typealias HCAppliance = app.appliance13.WasherDryerAppliance
