@file:JvmName("SensorRows")

package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The sensor row of the air-quality screen ([InfoRow]) with its indicator colour as the packed
 * long of a Color, the form in which Java restart lambdas (app/country/select/SensorRowBridge)
 * hold it: Java cannot name the mangled InfoRow.
 */
@Composable
fun SensorRow(modifier: Modifier, title: String, value: String, color: Long, showDivider: Boolean) {
    InfoRow(modifier, title, value, Color(color.toULong()), showDivider)
}
