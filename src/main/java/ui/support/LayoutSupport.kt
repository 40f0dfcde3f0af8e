package ui.support

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.ResourceStrings

/** [modifier] placing its element across the available width as [alignment] says. */
fun alignHorizontally(alignment: Alignment.Horizontal, modifier: Modifier): Modifier =
    modifier.fillMaxWidth().wrapContentWidth(alignment)

/** The text of the label key [key]. */
fun labelText(key: String): String = ResourceStrings.getString(Keys.keyOf(key))
