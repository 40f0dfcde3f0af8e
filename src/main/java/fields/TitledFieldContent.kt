/*
 * Builds a titled text field's card body and runs it with the composer and change flags passed to
 * invoke. The body stores each edit in its own remembered text before handing it to onValueChange,
 * so the field shows what was typed whatever the callback does with it. It shows the title, an
 * optional description and the field, which takes input only while the feature's state equals
 * Enabled.
 */
package fields

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import appliance.ApplianceFeature
import wellbeing.EnableState

/**
 * The card body of a titled text field ([kind] 1): its [title], [description] and the field,
 * usable while the [feature] is enabled; each edit goes to [onValueChange].
 */
class TitledFieldContent(
    val feature: ApplianceFeature,
    val title: String,
    val description: String,
    val onValueChange: (Any?) -> Unit,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The remembered text starts empty at first composition and keeps what was typed across
        // recompositions.
        val body: @Composable () -> Unit = {
            val text = remember { mutableStateOf("") }
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Text(title, style = MaterialTheme.typography.titleMedium)
                // An empty description adds no line.
                if (description.isNotEmpty()) Text(description, style = MaterialTheme.typography.bodyMedium)
                OutlinedTextField(
                    value = text.value,
                    onValueChange = {
                        text.value = it
                        onValueChange(it)
                    },
                    enabled = feature.state == EnableState.Enabled,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
