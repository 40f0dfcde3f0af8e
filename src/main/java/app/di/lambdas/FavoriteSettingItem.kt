/*
 * Holds one setting row's icon, label, divider flag and accessibility texts.
 */
package app.di.lambdas

data class FavoriteSettingItem(
    val settingIcon: Int?,
    val settingLabel: String,
    val hasDivider: Boolean = false,
    val iconDescription: String = "",
    val settingLabelAccessibility: String = ""
) {
    /**
     * Falls back to settingLabel when the accessibility text is empty.
     */
    val accessibilityLabel: String = if (settingLabelAccessibility.length != 0) settingLabelAccessibility else settingLabel
}
