package app.support

import app.appliance13.ApplianceModel
import app.appliance13.TumbleDryerAppliance

/** Whether the appliance shows its dry levels with the alternate icon set: the tumble dryers do. */
fun usesAlternateDryLevelIcons(appliance: ApplianceModel): Boolean = appliance is TumbleDryerAppliance
