package app.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui11.resolveDrawableId

/** The illustration drawable named [name] across the width; nothing where the app holds no such drawable. */
@Composable
fun Illustration(name: String, contentDescription: String, modifier: Modifier = Modifier) {
    val id = resolveDrawableId(name)
    if (id != 0) {
        Image(
            painter = painterResource(id),
            contentDescription = contentDescription.ifEmpty { null },
            modifier = modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
        )
    }
}
