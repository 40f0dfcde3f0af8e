package app.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** A shape with rounded corners of [radius] dp. */
fun roundedCornerShape(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
