/*
 * Looks up the drawable by name with resolveDrawableId and shows it above a caption, both centred
 * horizontally in one column.
 */
package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.ui11.resolveDrawableId

/** The app's drawable named [image] (none when null) with [text] below it. */
@Composable
fun ImageWithText(image: String?, text: String, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        if (image != null) {
            // The name becomes a resource id for painterResource; contentScale applies only to
            // this image.
            Image(painter = painterResource(resolveDrawableId(image)), contentDescription = null, contentScale = contentScale)
        }
        // The caption is drawn whether or not there is an image.
        Text(text = text)
    }
}
