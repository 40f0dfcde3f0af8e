package app.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.code.CodeViewModel
import app.connectivity2.ResourceStrings

/** The code the screen of [viewModel] shows, large and centred. */
@Composable
fun CodeContent(viewModel: CodeViewModel, code: String) {
    Text(
        text = code,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = MaterialTheme.typography.headlineMedium,
        textAlign = TextAlign.Center,
    )
}

/** What the code screen shows while it has no code: the text of the label "Code_Missing". */
@Composable
fun CodeMissingContent() {
    Text(
        text = ResourceStrings.getString2(Keys.keyOf("Code_Missing")),
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
    )
}
