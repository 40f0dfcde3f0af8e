/*
 * Renders a list of arbitrary values as tappable full-width text rows and passes the tapped value
 * back through an untyped callback.
 */
@file:JvmName("ChoiceLists")
package app.ui10

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The [choices] one under the other as text; while [enabled] a tap gives the choice to [onChoice]. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChoiceList(choices: List<*>, enabled: Boolean, onChoice: Function1<*, *>) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each entry is shown by its toString(), so a null entry shows as "null" and is still
        // handed on. On tap, onChoice is invoked through an unchecked cast, so its parameter type
        // is not checked before the call.
        choices.forEach { choice ->
            Text(
                text = choice.toString(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = enabled) { (onChoice as (Any?) -> Any?).invoke(choice) }
                    .padding(vertical = 12.dp, horizontal = 16.dp),
            )
        }
    }
}
