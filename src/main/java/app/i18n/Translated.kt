package app.i18n

import androidx.compose.runtime.Composable
import app.api.Keys
import app.connectivity2.ResourceStrings

/** The text of the label key named [key], in the app's language. */
@Composable
fun translated(key: String): String = ResourceStrings.getString2(Keys.keyOf(key))
