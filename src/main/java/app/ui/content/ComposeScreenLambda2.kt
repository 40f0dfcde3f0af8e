package app.ui.content

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The composable bodies of the device status event cards, in their compiled form (a function of
 * the composer and its flags), [lambdaIndex] picking the body: 6 is the inside of an event card,
 * its [description] and a remove button that hands the [event] to [onRemoveButtonClick]. (The
 * shape that app/ui11/MiscHelpers builds; [ComposeScreenLambda] keeps index 6 for its model card.)
 */
class ComposeScreenLambda2(
    val event: Any?,
    val onRemoveButtonClick: (Any) -> Unit,
    val description: String,
    val lambdaIndex: Int,
) : (Any?, Any?) -> Any? {

    private val body: @Composable () -> Unit = {
        when (lambdaIndex) {
            6 -> EventCardContent(event, onRemoveButtonClick, description)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (body as Any as (Composer, Int) -> Unit).invoke(composer as Composer, (changed as Number).toInt())
}

@Composable
private fun EventCardContent(event: Any?, onRemoveButtonClick: (Any) -> Unit, description: String) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(description, Modifier.weight(1f))
        IconButton(onClick = { if (event != null) onRemoveButtonClick(event) }) {
            Icon(Icons.Filled.Close, contentDescription = null)
        }
    }
}
