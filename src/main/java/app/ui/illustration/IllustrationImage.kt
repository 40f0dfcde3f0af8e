package app.ui.illustration

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui11.ImageResources

/** The illustration drawable named [name] (the design data's name; unknown names give the default drawable). */
@Composable
fun IllustrationImage(modifier: Modifier, name: String) {
    Image(painterResource(ImageResources.drawableId(name)), contentDescription = null, modifier = modifier)
}
