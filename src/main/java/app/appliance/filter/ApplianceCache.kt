package app.appliance.filter

import app.recipe2.HoodApplianceManager

/** The appliances the app holds in memory: the hoods, through their manager ([hoodManager]). */
class ApplianceCache internal constructor(internal val hoodManager: HoodApplianceManager)
