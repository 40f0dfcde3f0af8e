package app.screens2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigation9.PlainDestination
import app.reader.FavoriteEditViewModel

/**
 * The slide destinations' appliance card (app/navigation9/SlideDestinationContent.kt, index 0) in
 * the shape its caller uses (beside the Java CardLayout's compiled-form cards).
 */
object CardLayout2 {
    /** No file gives the card's content: it shows its title key, with a back button. */
    @Composable
    fun showSlideContent(navController: NavHostController, listener: FavoriteEditViewModel) {
        PlainDestination("showSlideContent", navController)
    }
}
