package com.ixretra.oneapp.care.appliance.velriBex.domain.useCases

import app.appliance13.ApplianceModel
import app.appliance33.ApplianceStore

/** The appliance selected now; null when none is. */
internal fun ApplianceStore.current(): ApplianceModel? = getCurrentAppliance()
