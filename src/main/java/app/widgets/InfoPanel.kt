package app.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di.lambdas.EmptyCard

/** An information card: the card's title over its description and, where it has one, its retry button. */
object InfoPanel {
    @Composable
    fun Show(model: EmptyCard) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            model.title?.let { Text(it) }
            model.description?.let { Text(it) }
            model.buttonTitle?.let { title -> TextButton(onClick = model.onRetry) { Text(title) } }
        }
    }
}
