package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.RemoteImage

/** Starts loading the image at [url] in a slot of [modifier]'s size (a zero size takes no room); [flags] are the compiled call's flags. */
@Composable
fun PreloadImage(flags: Int, modifier: Modifier = Modifier, url: String) {
    RemoteImage(url = url, contentDescription = null, modifier = modifier)
}
