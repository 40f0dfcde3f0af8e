package details

import appliance.ApplianceItemData

/** An appliance of the appliance screen's list that has a detail screen (screens.ApplianceDetailScreens). */
interface DetailedAppliance : ApplianceItemData
