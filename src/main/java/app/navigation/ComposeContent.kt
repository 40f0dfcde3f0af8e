package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lorvevo.model.SuggestedSettings

/** The body of the dish program assistant's result panel: the header of the suggested [settings]. */
class ComposeContent(val settings: SuggestedSettings) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = settings.header, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
