package app.appliance.filter

import app.appliance.model.ApplianceType

/**
 * The reads that the screen tracking makes of an appliance type: [descriptor] is the type itself,
 * [code] its wire code (the suffix of tracked screen names).
 */
fun ApplianceType.descriptor(): ApplianceType = this

fun ApplianceType.code(): String = code
