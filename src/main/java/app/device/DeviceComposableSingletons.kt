package app.device

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.device.model.PowerMode
import labels.Labels

/** The device screen's fixed composable parts. */
object DeviceComposableSingletons {
    /** Shown while the device is off: its power mode's label (the entry's name as label key). */
    @JvmField
    val powerOffContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(Labels.forKey(PowerMode.Off.name), Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
    }
}
