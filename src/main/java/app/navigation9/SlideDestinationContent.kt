package app.navigation9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.appliance.ui4.ApplianceCardLambda
import app.appliance5.DishProgramAssistantViewModel
import app.care.actions.CareViewModel
import app.drying.sync.DorreVoViewModel
import app.reader.FavoriteEditViewModel
import app.screens2.CardLayout2 as CardLayout
import app.screens2.resolveViewModel
import app.elneto.CleaningHelpTopic
import advisor.ui.CareAdvisorViewModel
import care.history.HistorySummaryViewModel
import app.ui11.CareNavigation2 as CareNavigation
import caldatia.CareRoute

/**
 * SlideDestinationContent - Renders the screen content of a slide-animated destination.
 *
 * [screenIndex] selects the destination this instance renders. Most destinations resolve a
 * [CareViewModel] for the back stack entry and hand it to [CareNavigation] together with a
 * cleaning help topic.
 */
class SlideDestinationContent(
    private val navController: NavHostController,
    private val listener: FavoriteEditViewModel,
    private val screenIndex: Int
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    // Handed on as a composable lambda object, the class is that compiled form: its body (Content)
    // runs in the caller's composition (a composable function type as a supertype gives no such entry).
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry -> Content(this, entry) }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (content as Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>).invoke(scope, entry, composer, changed)
    }

    /**
     * Runs inside the composition, so each recomposition resolves the ViewModels again through
     * resolveViewModel.
     */
    @Composable
    fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Indexes 1 through 8 differ only in the cleaning help topic passed to CareNavigation; any
        // index above 10, or below 0, falls through to the else branch.
        when (screenIndex) {
            0 -> {
                // Appliance card route: only renders if the applianceId argument is present,
                // otherwise nothing is shown
                val args = entry.arguments
                // A null arguments bundle is treated the same as a missing applianceId, so the
                // card content is skipped and the destination renders nothing.
                if (args?.getString("applianceId") == null) return

                CardLayout.showSlideContent(navController, listener)
            }
            1 -> resolveViewModel<CareViewModel>(entry, navController).let { vm ->
                CareNavigation.RenderScreen(vm, navController, CleaningHelpTopic.HowToAddSalt, listener)
            }
            2 -> resolveViewModel<CareViewModel>(entry, navController).let { vm ->
                CareNavigation.RenderScreen(vm, navController, CleaningHelpTopic.HowToCleanTheDrum, listener)
            }
            3 -> resolveViewModel<CareViewModel>(entry, navController).let { vm ->
                CareNavigation.RenderScreen(vm, navController, CleaningHelpTopic.HowToCleanDrainFilter, listener)
            }
            4 -> resolveViewModel<CareViewModel>(entry, navController).let { vm ->
                CareNavigation.RenderScreen(vm, navController, CleaningHelpTopic.HowToCleanSecondaryFluffFilter, listener)
            }
            5 -> resolveViewModel<CareViewModel>(entry, navController).let { vm ->
                CareNavigation.RenderScreen(vm, navController, CleaningHelpTopic.HowToCleanLintFilter, listener)
            }
            6 -> resolveViewModel<CareViewModel>(entry, navController).let { vm ->
                CareNavigation.RenderScreen(vm, navController, CleaningHelpTopic.DishHowToAddSalt, listener)
            }
            7 -> resolveViewModel<CareViewModel>(entry, navController).let { vm ->
                CareNavigation.RenderScreen(vm, navController, CleaningHelpTopic.DishHowToFillRinseAid, listener)
            }
            8 -> resolveViewModel<CareViewModel>(entry, navController).let { vm ->
                CareNavigation.RenderScreen(vm, navController, CleaningHelpTopic.DishMachineClean, listener)
            }
            9 -> {
                // Indexes 9 and else share this shape and differ only in the last
                // ApplianceCardLambda argument, 0 here and 1 below.
                val vm = resolveViewModel<CareViewModel>(entry, navController)
                CareNavigation.RenderContent(vm, ApplianceCardLambda(vm, navController, listener, 0))
            }
            // Every ViewModel is resolved against the same back stack entry, so all of them share
            // that entry's scope; the three null arguments are passed as they stand.
            10 -> {
                // Resolves the CareViewModel and the other ViewModels for the entry
                // before delegating to CareRoute
                resolveViewModel<CareViewModel>(entry, navController).let { vm ->
                    CareRoute(
                        null,
                        null,
                        vm,
                        navController,
                        resolveViewModel<DorreVoViewModel>(entry, navController),
                        resolveViewModel<CareAdvisorViewModel>(entry, navController),
                        resolveViewModel<DishProgramAssistantViewModel>(entry, navController),
                        listener,
                        resolveViewModel<HistorySummaryViewModel>(entry, navController),
                        null
                    )
                }
            }
            else -> {
                // Negative or unlisted indexes land here as well, so a wrong screenIndex still
                // renders content rather than failing.
                val vm = resolveViewModel<CareViewModel>(entry, navController)
                CareNavigation.RenderContent(vm, ApplianceCardLambda(vm, navController, listener, 1))
            }
        }
    }
}
