package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.coldstorage.TemperatureSetting
import app.connectivity2.ResourceStrings
import app.filter.Temperature

/**
 * The option lists of the consent and settings screens in the form that Kotlin callers call them
 * by, on an object (app.screens2.ConsentScreens is a file facade, which Kotlin
 * cannot call as an object).
 */
object ConsentScreens4 {

    /**
     * The temperature options of the fridge's middle drawer (app.coldstorage4.ColdStorageSectionContent):
     * one row an option with its title, its temperature against the freezer's [freezerTemperature]
     * and its description. The option the drawer is set to now ([middleDrawerTemperature]: the one
     * that the drawer's temperature leaves as it is) is marked; a selectable option that is tapped
     * goes to [onTemperatureChange].
     */
    @Composable
    fun EmailUpdatesContent(
        optionsList: List<TemperatureSetting>,
        middleDrawerTemperature: Int,
        freezerTemperature: Temperature,
        onTemperatureChange: (TemperatureSetting) -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            optionsList.forEach { option ->
                val current = option.withOffset(middleDrawerTemperature) == option
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = option.isSelectable) { onTemperatureChange(option) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = current,
                        onClick = { onTemperatureChange(option) },
                        enabled = option.isSelectable,
                    )
                    Column(modifier = Modifier.weight(1f).padding(start = 8.dp)) {
                        Text(text = ResourceStrings.getString2(option.title), style = MaterialTheme.typography.bodyLarge)
                        Text(text = option.formatTemperature(freezerTemperature), style = MaterialTheme.typography.bodyMedium)
                        option.description?.let {
                            Text(text = ResourceStrings.getString2(it), style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
