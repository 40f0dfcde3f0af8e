package userguide

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.connectivity2.LabelResolver
import checkout.ItemModel

/** The body of the user guide: the [guide] item's text. */
@Composable
fun UserGuideContent(localizer: LabelResolver, guide: ItemModel) {
    Text(text = guide.label, style = MaterialTheme.typography.bodyLarge)
}
