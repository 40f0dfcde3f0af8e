package app.discovery

import app.appliance.model.ApplianceType2
import app.appliance.model2.ApplianceCategory

/**
 * A scanned device as setup classifies it: its [id], advertised [name], the [serial] read from
 * that name ("" when none), its [category] and, where known, its [type].
 */
data class DetectedAppliance(
    val id: String,
    val name: String,
    val serial: String,
    val category: ApplianceCategory,
    val type: ApplianceType2?,
)
