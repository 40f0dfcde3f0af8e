package scaling

import androidx.compose.ui.layout.ContentScale

/** Content scales under the names the hand-compiled screens use. */
object ContentScales {
    @JvmField
    val crop: ContentScale = ContentScale.Crop
}
