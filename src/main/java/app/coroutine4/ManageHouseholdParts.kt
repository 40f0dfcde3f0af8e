package app.coroutine4

import androidx.compose.runtime.Composable
import app.ui11.AppText

/** The body text of the manage-household page ([text] first, as the page passes it). */
@Composable
fun HouseholdBodyText(text: String) {
    AppText(text = text)
}
