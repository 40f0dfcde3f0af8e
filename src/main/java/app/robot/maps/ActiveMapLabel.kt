package app.robot.maps

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.api.Keys
import app.connectivity2.LabelResolver

/** The label beside the robot's active map; nothing beside the others. */
@Composable
fun ActiveMapLabel(isActive: Boolean, resolver: LabelResolver) {
    if (isActive) {
        Text(text = resolver.getString(Keys.keyOf("Maps_Active_Label")), style = MaterialTheme.typography.labelMedium)
    }
}
