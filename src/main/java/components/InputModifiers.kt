package components

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Modifiers of the form inputs. */
object InputModifiers {
    /** [modifier] for a text input, tagged as one. */
    fun inputField(modifier: Modifier): Modifier = modifier.testTag("input field")
}
