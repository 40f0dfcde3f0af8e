package a_2

import androidx.compose.foundation.layout.offset
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** [modifier] moved by [x] and [y] dp ([mask] bit 0 set: x left at 0). */
fun k(modifier: Modifier, x: Float, y: Float, mask: Int): Modifier =
    modifier.offset(if (mask and 1 != 0) 0.dp else x.dp, y.dp)
