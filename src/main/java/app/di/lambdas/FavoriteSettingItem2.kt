package app.di.lambdas

/**
 * A setting row of a favorite card in the shape app/screens2/ApplianceUiHelpers.kt builds it: its
 * [icon] (drawable id), its [title] (centered where [titleCentered]), the name of the setting's icon
 * ([settingIcon]) and the label read out for it ([settingNameAccessibilityLabel]).
 */
data class FavoriteSettingItem2(
    val icon: Int,
    val title: String,
    val titleCentered: Boolean,
    val settingIcon: String,
    val settingNameAccessibilityLabel: String,
)
