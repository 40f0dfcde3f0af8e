package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.ResourceStrings
import wellbeing.SensorType
import wellbeing.SensorValue

/**
 * A sensor's card in the sensor grid: its title and its current reading (with its unit where it
 * has one); a tap hands the sensor's type to [onSensorClick]. [zone] (indoor or outdoor) and
 * [icon] name what the grid shows it for.
 */
@Composable
fun SensorCard(
    modifier: Modifier,
    sensor: SensorValue,
    zone: Any?,
    icon: String,
    onSensorClick: (SensorType) -> Unit,
) {
    Card(modifier = modifier.fillMaxWidth().clickable { onSensorClick(sensor.type) }) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = ResourceStrings.getString2(sensor.titleKey))
            Text(text = sensor.value?.let { value -> sensor.unit?.let { "$value $it" } ?: value.toString() } ?: "-")
        }
    }
}
