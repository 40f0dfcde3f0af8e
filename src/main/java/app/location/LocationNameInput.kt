/*
 * Shows a labelled single-line text field whose every edit is written straight into the caller's
 * locationName state, and asks for keyboard focus on it as soon as it appears.
 */
package app.location

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import app.core.Translator

/** The name field of a new location under [label], focused when shown; the text goes into [locationName]. */
@Composable
fun LocationNameInput(
    focusRequester: FocusRequester,
    translator: Translator,
    locationName: MutableState<String>,
    label: String,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(label)
        // The field reads its text from locationName, so that state is the only place the typed
        // name lives.
        OutlinedTextField(
            value = locationName.value,
            onValueChange = { locationName.value = it },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        )
    }
    // Keyed on the requester, this runs once on first display and again only if a different
    // requester is passed.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }
}
