package app.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.api.TextKey
import app.connectivity2.LabelResolver

/** The text of [textKey] as [labels] resolves it. */
@Composable
fun ComposeContent2(labels: LabelResolver, textKey: TextKey) {
    Text(labels.getString(textKey))
}
