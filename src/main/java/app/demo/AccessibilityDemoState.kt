package app.demo

/** The accessibility samples' state (SettingsContent indexes 11 to 17): each sample's flag. */
data class AccessibilityDemoState(
    val enabled: Boolean = true,
    val firstChecked: Boolean = false,
    val secondChecked: Boolean = false,
    val switchOn: Boolean = false,
    val externalLinkTapped: Boolean = false,
    val accessorySelected: Boolean = false,
    val mixedAccessorySelected: Boolean = false,
    val startAccessorySelected: Boolean = false,
    val endAccessorySelected: Boolean = false,
    val singleAccessorySelected: Boolean = false,
)
