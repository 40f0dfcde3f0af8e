package app.dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's sizes that list items read: corner radii and spacings. */
object AppDimens {
    /** Corner radii. */
    object Corners {
        val radius: Dp = 12.dp
    }

    /** Spacings. */
    object Spacing {
        val small: Dp = 8.dp
        val medium: Dp = 12.dp
        val large: Dp = 16.dp
    }

    val corners: Corners get() = Corners
    val spacing: Spacing get() = Spacing
}
