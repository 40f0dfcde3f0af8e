package app.ui11

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.appliance13.ApplianceModel
import app.care.actions.CareViewModel
import app.elneto.CleaningHelpTopic
import app.elneto.CleaningHelpTopic2
import app.reader.FavoriteEditViewModel

/**
 * The care graph's screens ([RenderScreen], [RenderContent] of CareNavigation.kt) in the shape the
 * slide destinations call them (app/navigation9/SlideDestinationContent.kt): as
 * members of one object, with the help topic of [CleaningHelpTopic] and the content as the
 * compiled form of a composable lambda (the appliance, the composer and the changed flags).
 */
object CareNavigation2 {
    /** The help screen of [topic] for the care appliance of [viewModel]. */
    @Composable
    fun RenderScreen(
        viewModel: CareViewModel,
        navController: NavHostController,
        topic: CleaningHelpTopic,
        favoriteViewModel: FavoriteEditViewModel,
    ) {
        val careTopic = CleaningHelpTopic2.entries.first { it.topic == topic }
        app.ui11.RenderScreen(viewModel, navController, careTopic, favoriteViewModel)
    }

    /** [content] for the care appliance of [viewModel], once it has one. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun RenderContent(viewModel: CareViewModel, content: Function3<Any?, Any?, Any?, Any?>) {
        app.ui11.RenderContent(viewModel, content as @Composable (ApplianceModel) -> Unit)
    }
}
