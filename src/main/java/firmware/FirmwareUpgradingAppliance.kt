package firmware

/** An appliance that is upgrading its firmware now; its menu shows the upgrade in place of its versions. */
interface FirmwareUpgradingAppliance
