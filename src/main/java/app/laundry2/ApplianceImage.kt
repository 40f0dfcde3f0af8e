package app.laundry2

import app.internal.MelroZaModel

/** The product image of an appliance's care model: its image name, or null where it has none. */
fun MelroZaModel.imageUrl(): String? = getApplianceImageName().ifEmpty { null }
