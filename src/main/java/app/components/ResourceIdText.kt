package app.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.api.Keys
import app.connectivity2.ResourceStrings

/** The text whose key is [resourceId], in [color] (a feed row that shows its key's text instead of an icon). */
@Composable
fun ResourceIdText(resourceId: String, color: Color) {
    Text(text = ResourceStrings.getString2(Keys.keyOf(resourceId)), color = color)
}
