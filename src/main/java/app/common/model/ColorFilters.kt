@file:JvmName("ColorFilters")
package app.common.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter

/**
 * A tint filter from a colour's raw bits (Color.value), for Java callers: ColorFilter.tint takes
 * the Color value class, which Java cannot pass.
 */
fun tintOf(color: Long): ColorFilter = ColorFilter.tint(Color(color.toULong()))
