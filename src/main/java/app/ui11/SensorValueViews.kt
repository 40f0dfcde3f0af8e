package app.ui11

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui11.AppText as Text

/** The sensor value view in the form the compiled screens call (app.country.select.ComposeRenderBridge kind 2). */
object SensorValueViews {
    /** A sensor value with no reading given: "-", as the reading cards show a missing value. */
    @JvmStatic
    @Composable
    fun SensorValue(modifier: Modifier) {
        Box(modifier = modifier) {
            Text(text = "-")
        }
    }
}
