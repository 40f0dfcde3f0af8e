/*
 * Describes one tab: optional title and drawable, enabled flag, test tag.
 */
package display.config

import androidx.annotation.DrawableRes

data class TabItem(
    val title: String? = null,
    @DrawableRes val image: Int? = null,
    val isEnabled: Boolean = true,
    val testTag: String = ""
)
