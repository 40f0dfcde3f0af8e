package app.ui.mapping

import app.connectivity2.LabelResolver

/**
 * Holds what the appliance settings menu options share: the resolver of their labels.
 */
class ApplianceSettingsHolder(
    @JvmField val labelResolver: LabelResolver,
)
