package app.appliance.ui3

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.screens2.supportsFoodPrograms

// What the routine and task appliance picker (ApplianceSelectAction) reads under other names.

/** What the picker reads of the appliance's capabilities: its type, which decides its food programs. */
internal fun Appliance.getCapabilities(): ApplianceType = type

/** Whether a task of the appliance starts with a food program (app.screens2's supportsFoodPrograms: the oven's). */
internal fun ApplianceType.supportsFoodProgram(): Boolean = supportsFoodPrograms()
