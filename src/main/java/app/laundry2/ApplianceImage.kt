package app.laundry2

import app.internal.MelroZaModel

/**
 * The product image of an appliance's care model: its image name, or null where it has none (also for an
 * appliance model with no care model of this shape, such as app.appliance13.WasherDryerApplianceModel).
 */
fun MelroZaModel?.imageUrl(): String? = this?.getApplianceImageName()?.ifEmpty { null }
