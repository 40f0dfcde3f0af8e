package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The corner radii of the app's parts. */
object AppRadius {
    /** The corner radius of a search bar: half its 48 dp height (ThemeDimensions.searchBarHeight), a pill. */
    @JvmStatic
    fun searchBar(): Dp = 24.dp
}
