package app.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lorvevo.model.SuggestedSettings

/** The body of the dish program assistant's result panel: the header of the suggested [settings]. */
class ComposeContent(val settings: SuggestedSettings) : Function2<Composer, Int, Unit> {
    // Handed on as a composable lambda object, the class is that compiled form: its body (Content) runs
    // in the caller's composition (a composable function type as a supertype gives no such entry).
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(text = settings.header, style = MaterialTheme.typography.bodyLarge)
        }
    }
}
