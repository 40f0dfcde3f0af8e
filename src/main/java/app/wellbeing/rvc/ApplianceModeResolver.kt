package app.wellbeing.rvc

import app.ui11.StringNormalizer.normalize

object ApplianceModeResolver {

    // Falls back to NotSet when no mode matches the normalized value.
    @JvmStatic
    fun determineMode(value: String?): ApplianceMode =
        ApplianceMode.values().firstOrNull { it.value == value?.let { v -> normalize(v) } } ?: ApplianceMode.NotSet
}
