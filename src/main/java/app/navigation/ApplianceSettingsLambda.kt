/*
 * Shows one of eight navigation destinations, picked by the index fixed at construction, for an
 * ApplianceModel passed at call time. invoke forwards the caller's Composer and change flags into
 * the content lambda, which runs Content. Content finds a back stack entry, resolves a Koin view
 * model from that entry's store, and hands it with the NavHostController to a screen. Indices 0 to
 * 4 use CareAdvisorViewModel, 5 and 6 use DishProgramAssistantViewModel, and every other index
 * shows appliance history.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.navigation

import advisor.ui.AdvisorStep
import advisor.ui.CareAdvisorViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.appliance13.ApplianceModel
import app.appliance5.DishProgramAssistantViewModel
import app.kitchen.ApplianceScreens
import app.navigation12.ListComposables
import app.navigation12.ScreenComposables
import app.screens2.HexAndTableUtils
import app.screens2.RemoteHistoryScreens
import app.screens2.NavigationHost
import app.screens2.creationExtras
import app.screens2.resolveDestination
import org.koin.viewmodel.resolveViewModel
import app.kitchen.MovieSelectorScreen
import care.history.HistoryGraphViewModel

/**
 * Destination content for several screens; [index] selects which screen is shown.
 */
class ApplianceSettingsLambda(
    @JvmField val entry: NavBackStackEntry,
    @JvmField val navController: NavHostController,
    @JvmField val index: Int
) : Function3<ApplianceModel, Composer, Int, Unit> {

    // Handed on as a composable lambda object, the class is that compiled form: its body (Content) runs
    // in the caller's composition (a composable function type as a supertype gives no such entry).
    private val content: @Composable (ApplianceModel) -> Unit = { applianceModel -> Content(applianceModel) }

    /**
     * At runtime a one-parameter composable lambda is a Function3 of the argument, the Composer
     * and the change flags. This cast lets the non-composable invoke pass the caller's composer
     * and flags straight through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(applianceModel: ApplianceModel, composer: Composer, changed: Int) {
        (content as Function3<ApplianceModel, Composer, Int, Unit>).invoke(applianceModel, composer, changed)
    }

    /**
     * Every branch follows the same steps: find the entry, build its creation extras, take the
     * dependency scope, then resolve the view model type that branch needs.
     */
    @Composable
    fun Content(applianceModel: ApplianceModel) {
        when (index) {
            0 -> {
                // The view model is kept in the store of the entry returned here, which is not
                // necessarily entry itself. Indices that resolve to the same entry therefore share
                // one CareAdvisorViewModel instance.
                val backStackEntry = resolveDestination(entry, navController)
                val creationExtras1 = creationExtras(backStackEntry)
                val scope2 = ViewModelFactories.dependencyScope()
                val found =
                    resolveViewModel<CareAdvisorViewModel>(CareAdvisorViewModel::class, backStackEntry.viewModelStore, null, creationExtras1, null, scope2, null)
                ListComposables.CareAdvisorScreen(found as CareAdvisorViewModel, navController)
            }

            1 -> {
                val backStackEntry1 = resolveDestination(entry, navController)
                val creationExtras2 = creationExtras(backStackEntry1)
                val scope4 = ViewModelFactories.dependencyScope()
                val found2 =
                    resolveViewModel<CareAdvisorViewModel>(CareAdvisorViewModel::class, backStackEntry1.viewModelStore, null, creationExtras2, null, scope4, null)
                // Index 1 opens the selector at CLOTHING_TYPE with false. Indices 2 and 3 reuse
                // the same screen for CLOTHING_COLOR and CLOTHING_DIRTINESS, passing true.
                ApplianceScreens.MovieSelectorScreen(found2 as CareAdvisorViewModel, navController, AdvisorStep.CLOTHING_TYPE, false)
            }

            2 -> {
                val backStackEntry2 = resolveDestination(entry, navController)
                val creationExtras3 = creationExtras(backStackEntry2)
                val scope6 = ViewModelFactories.dependencyScope()
                val found3 =
                    resolveViewModel<CareAdvisorViewModel>(CareAdvisorViewModel::class, backStackEntry2.viewModelStore, null, creationExtras3, null, scope6, null)
                ApplianceScreens.MovieSelectorScreen(found3 as CareAdvisorViewModel, navController, AdvisorStep.CLOTHING_COLOR, true)
            }

            3 -> {
                val backStackEntry3 = resolveDestination(entry, navController)
                val creationExtras4 = creationExtras(backStackEntry3)
                val scope8 = ViewModelFactories.dependencyScope()
                val found4 =
                    resolveViewModel<CareAdvisorViewModel>(CareAdvisorViewModel::class, backStackEntry3.viewModelStore, null, creationExtras4, null, scope8, null)
                ApplianceScreens.MovieSelectorScreen(found4 as CareAdvisorViewModel, navController, AdvisorStep.CLOTHING_DIRTINESS, true)
            }

            4 -> {
                val backStackEntry4 = resolveDestination(entry, navController)
                val creationExtras5 = creationExtras(backStackEntry4)
                val scope10 = ViewModelFactories.dependencyScope()
                val found5 =
                    resolveViewModel<CareAdvisorViewModel>(CareAdvisorViewModel::class, backStackEntry4.viewModelStore, null, creationExtras5, null, scope10, null)
                // Index 4 still resolves CareAdvisorViewModel but shows SUGGESTED_SETTINGS through
                // showScreen instead of the selector.
                ScreenComposables.showScreen(found5 as CareAdvisorViewModel, navController, AdvisorStep.SUGGESTED_SETTINGS)
            }

            5 -> {
                val backStackEntry5 = resolveDestination(entry, navController)
                val creationExtras6 = creationExtras(backStackEntry5)
                val scope12 = ViewModelFactories.dependencyScope()
                val found6 =
                    resolveViewModel<DishProgramAssistantViewModel>(DishProgramAssistantViewModel::class, backStackEntry5.viewModelStore, null, creationExtras6, null, scope12, null)
                // Indices 5 and 6 resolve DishProgramAssistantViewModel the same way. If both
                // resolve to one entry, NavigationHost and ShowTopBarScreen work on one instance.
                NavigationHost(viewModel = found6 as DishProgramAssistantViewModel, navController = navController)
            }

            6 -> {
                val backStackEntry6 = resolveDestination(entry, navController)
                val creationExtras7 = creationExtras(backStackEntry6)
                val scope14 = ViewModelFactories.dependencyScope()
                val found7 =
                    resolveViewModel<DishProgramAssistantViewModel>(DishProgramAssistantViewModel::class, backStackEntry6.viewModelStore, null, creationExtras7, null, scope14, null)
                HexAndTableUtils.ShowTopBarScreen(found7 as DishProgramAssistantViewModel, navController)
            }

            else -> {
                // Any index other than 0 to 6, such as 7 or -1, lands here. This is the only
                // branch that reads applianceModel, so the other branches ignore the argument
                // given to invoke.
                val backStackEntry7 = resolveDestination(entry, navController)
                val creationExtras8 = creationExtras(backStackEntry7)
                val scope16 = ViewModelFactories.dependencyScope()
                val found8 =
                    resolveViewModel<HistoryGraphViewModel>(HistoryGraphViewModel::class, backStackEntry7.viewModelStore, null, creationExtras8, null, scope16, null)
                RemoteHistoryScreens.ApplianceHistoryScreen(applianceModel, found8 as HistoryGraphViewModel, navController)
            }

        }
    }
}
