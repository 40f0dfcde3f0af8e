package measure

import androidx.compose.ui.layout.ContentScale

/** Content scales under the names the hand-compiled screens use. */
object ContentScales {
    /** The scale of a small icon: fitted inside its bounds, as Compose's Image does by default. */
    @JvmField
    val iconScale: ContentScale = ContentScale.Fit
}
