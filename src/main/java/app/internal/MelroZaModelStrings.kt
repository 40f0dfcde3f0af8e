package app.internal

import app.connectivity2.LabelResolver

/** The model's text resolver, as the formatting helpers call it: [MelroZaModel.getStringResources]. */
val MelroZaModel.stringResources: LabelResolver get() = getStringResources()
