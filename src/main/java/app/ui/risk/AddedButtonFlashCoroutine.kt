package app.ui.risk

import androidx.compose.runtime.MutableState
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import kotlinx.coroutines.delay

// Shows the "added" label for one second, then puts the original label back.
internal suspend fun addedButtonFlashCoroutine(stringSource: LabelResolver, label: String, labelState: MutableState<String>) {
    // The stringSource parameter is not used; the label is always read from ResourceStrings.
    labelState.value = ResourceStrings.getString(Keys.keyOf("Added_Button"))
    // The original label comes back only if this coroutine is not cancelled during the delay.
    delay(1000L)
    labelState.value = label
}
