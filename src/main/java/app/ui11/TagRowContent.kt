package app.ui11

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The tags of a tag row, as one text; [linkParts] are the parts of it that link elsewhere. */
@Composable
fun TagRowContent(tags: String, linkParts: ArrayList<*>) {
    Text(text = tags)
}
