package localization

import androidx.compose.runtime.Composable
import app.connectivity2.localizedText

/** The description of a remote mode: the text of its label key. */
@Composable
fun modeDescription(labelKey: String): String = localizedText(labelKey)
