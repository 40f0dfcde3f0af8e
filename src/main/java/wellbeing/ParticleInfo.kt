package wellbeing

import app.api.TextKey

/**
 * The particle (multi-layer) filter of an air purifier: its remaining life, its raw type code as
 * reported ([value]), the filter type and its description, the header the device information
 * shows, its errors, and whether a change is pending.
 */
data class ParticleInfo(
    val life: Int,
    val value: Int,
    val type: ParticleFilter360Type,
    val typeDescription: String,
    val headerMessage: TextKey,
    val errors: List<WellbeingPurifierError>,
    val isPending: Boolean,
    /** How the filter runs, where the purifier reports it; null where it does not. */
    val mode: app.wellbeing.FilterMode? = null,
)
