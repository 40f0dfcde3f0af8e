package listitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.invokeContent

/** A row of a list, its [content] (a composable lambda object of the row) laid out side by side. */
@Composable
fun ItemRows(modifier: Modifier = Modifier, content: Any?) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A remembered composable lambda is called with the row itself (Kotlin's function-arity check does not take it for a one-parameter lambda).
        if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
        else invokeContent(content, this, currentComposer, 0)
    }
}
