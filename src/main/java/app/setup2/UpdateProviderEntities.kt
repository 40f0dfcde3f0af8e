package app.setup2

import app.appliance.model2.UpdateProviderEntity

/** The update provider's index, as the setup reducer keeps it: its tries. */
val UpdateProviderEntity.providerIndex: Int get() = tentatives

/** An update provider at [providerIndex] that records whether it was [updated]. */
fun UpdateProviderEntity(providerIndex: Int, updated: Boolean): UpdateProviderEntity = UpdateProviderEntity(updated, providerIndex)
