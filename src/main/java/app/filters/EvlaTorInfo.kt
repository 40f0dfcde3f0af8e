package app.filters

import app.coldstorage.CavityConfiguration
import app.coldstorage.FilterInfo

/**
 * The filter of appliance [applianceId]: that of the first of [cavities] that belongs to it and has
 * one; null when none has.
 */
fun resolveEvlaTorInfo(applianceId: String, cavities: List<CavityConfiguration>): FilterInfo? =
    cavities.firstOrNull { it.applianceId == applianceId && it.filter != null }?.filter
