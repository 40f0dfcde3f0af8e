package app.info

/** The appliance row's state (SettingsContent index 3): the line above the name, the profile and the name shown without one. */
data class ApplianceState(
    val subtitle: String? = null,
    val profile: ApplianceProfile? = null,
    val defaultName: String = "",
)

/** The profile of an appliance, with the name the user gave it. */
data class ApplianceProfile(val displayName: String)
