package forms

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import app.image.ImageSize

/** The images of the forms, in compiled form: the image at an address ([shared.Images.RemoteImage]). */
object Images {
    @JvmStatic
    fun image(
        url: String?, contentDescription: String?, modifier: Modifier?, placeholderColor: Color?,
        backgroundColor: Long, contentScale: ContentScale?, size: ImageSize?, composer: Composer, changed: Int, defaults: Int,
    ) = shared.Images.RemoteImage(url, contentDescription, modifier, placeholderColor, backgroundColor, contentScale, size, composer, changed, defaults)
}
