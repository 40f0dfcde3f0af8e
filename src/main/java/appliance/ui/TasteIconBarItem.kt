/*
 * Value holder for one icon bar entry; only image and imageAltText lack default values.
 */
package appliance.ui

import androidx.compose.ui.graphics.Color

data class TasteIconBarItem(
    val baseImage: Int? = null,
    val baseImageColor: Color? = null,
    val image: Int,
    val imageColor: Color? = null,
    val imageAltText: String?,
    val text: String = "",
    val showDivider: Boolean = false,
)
