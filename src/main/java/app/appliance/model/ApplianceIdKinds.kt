package app.appliance.model

import app.ui10.ClockUtil

/** Kitchen and laundry appliances, whose ids are a product number and a serial number. */
fun ApplianceType.isPrimary(): Boolean = !name.startsWith("Wellbeing") && this != ApplianceType.Unsupported

/** The wellbeing appliances (purifiers, robots, air conditioners), the legacy air conditioner excepted. */
fun ApplianceType.isSecondary(): Boolean = name.startsWith("Wellbeing") && !isLegacy()

/** The appliances of the legacy generation (by their names). */
fun ApplianceType.isLegacy(): Boolean = name.contains("Legacy")

/** The id with every character that is neither a letter nor a digit left out. */
fun ClockUtil.clean(applianceId: String): String = applianceId.filter { it.isLetterOrDigit() }
