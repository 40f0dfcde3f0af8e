/*
 * Describes one suggested setting: an optional drawable icon, a label and an optional
 * accessibility description.
 */
package app.di.lambdas

import androidx.annotation.DrawableRes

data class SuggestedSettingItem(
    @DrawableRes val icon: Int?,
    val label: String,
    val accessibilityDescription: String?
)
