/*
 * Display form of a setting: icon name, localized label and accessibility text.
 */
package advisor.ui

data class VisualizedSuggestedSetting(
    val iconName: String,
    val localizedName: String,
    val accessibilityDescription: String,
)
