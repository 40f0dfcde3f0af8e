package mapmodel

import androidx.compose.ui.graphics.Color

/**
 * The colours a robot's floor plan map is drawn in: the checked map, the other maps and their
 * text. The plain theme takes the app theme's colours ([Color.Unspecified]).
 */
data class Color2(
    val selected: Color = Color.Unspecified,
    val unselected: Color = Color.Unspecified,
    val text: Color = Color.Unspecified,
)
