/*
 * Supplies composable content for four destinations or sheets through one Function4 class whose
 * caseIndex picks the branch: 0 for the search start page or results, 1 for the appliance screen,
 * 2 for a product sheet and anything else for an order sheet. invoke receives scope, value,
 * composer and changed flags and hands scope and value to Content inside its own replace group.
 * Seven untyped fields carry each case's dependencies and their types change from case to case, so
 * whoever builds a case must place values where that case's casts read them. Only case 0 has a
 * typed constructor; other cases go through the primary one.
 */
package app.assist

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.reader.FavoriteEditViewModel as ScreenTracker
import app.appliance.actions.ApplianceCallbacks
import app.appliance.screen.ApplianceViewModel
import app.basket.BasketState
import catalog.CatalogItem
import app.connectivity2.TrackingDispatcher as ConnectionManager
import app.connectivity2.LabelResolver as ConnectionState
import kotlinx.coroutines.CoroutineScope as ControlHandler
import app.controlsheet.ControlSheetCallbacks
import app.extras.ExtrasCallbacks
import app.extras.ExtrasState
import app.websocket.ApplianceListState as ApplianceProvider
import app.navigation.actions.NavigationCallbacks
import app.offers.OfferCallbacks
import app.offers.OfferSelection
import app.orders.OrderActions
import app.orders.OrderSummary
import app.search.SearchState
import app.search.SearchViewModel
import sheet.SheetController
import theme.AppTheme
import tokens.Dimensions
import app.ui.ApplianceScreen
import app.ui.AssistShortcuts
import app.ui.ProductSheet
import app.screens2.VerticalSpacer
import app.screens2.resolveDestination as rememberParentEntry
import app.ui.sheets.OrderSheet
import datepicker.ExtrasSection
import datepicker.SearchResults
import org.koin.androidx.compose.koinViewModel

/**
 * dependency and stateFlow change roles between cases: a SearchViewModel and keyboard controller
 * in case 0, an appliance provider and NavHostController in case 1, and a NavController with a
 * String or BasketState in the sheet cases.
 */
class ScreenTransitionLambda(
    @JvmField val dependency: Any?,
    @JvmField val stateFlow: Any?,
    @JvmField val extra: Any?,
    @JvmField val extraState: Any?,
    @JvmField val viewModelOwner: Any?,
    @JvmField val config: Any?,
    @JvmField val callbacks: Any?,
    @JvmField val caseIndex: Int,
) : Function4<Any?, Any?, Composer, Int, Unit> {

    /**
     * Stores searchViewModel in dependency, keyboardController in stateFlow, searchState in extra,
     * extrasState in extraState, viewModel in viewModelOwner, screenConfig in config and
     * extrasCallbacks in callbacks, which is the layout case 0 reads.
     */
    constructor(
        searchViewModel: SearchViewModel,
        keyboardController: SoftwareKeyboardController?,
        searchState: MutableState<*>,
        viewModel: AssistViewModel,
        screenConfig: AssistScreenConfig,
        extrasCallbacks: ExtrasCallbacks,
        extrasState: MutableState<*>,
    ) : this(searchViewModel, keyboardController, searchState, extrasState, viewModel, screenConfig, extrasCallbacks, 0)

    /**
     * The body in the compiled form the nav graph and the sheets call (scope, value, composer,
     * changed flags): the case's content, composed in a group of its own.
     */
    override fun invoke(scope: Any?, value: Any?, composer: Composer, changed: Int) {
        // The closure captures scope and value so the composable Content can be passed on as a
        // no-argument lambda.
        val body: @Composable () -> Unit = { Content(scope, value) }
        // The same integer serves as group key and lambda key; start and end must stay paired
        // around the call, or the composer's group structure no longer matches.
        composer.startReplaceGroup(-1997355323)
        // The incoming changed flags are not forwarded; the lambda is always invoked with 0.
        composableLambdaInstance(-1997355323, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }

    @Composable
    private fun Content(scope: Any?, value: Any?) {
        when (caseIndex) {
            0 -> {
                // In case 0 value carries whether a search is running; any non-Boolean fails the
                // cast.
                val isSearching = value as Boolean
                val searchState = extra as State<*>
                // the start content shows only while no search is running and the query is empty
                if (!isSearching && (searchState.value as SearchState).query.length <= 0) {
                    Column {
                        val viewModel = viewModelOwner as AssistViewModel
                        val screenConfig = config as AssistScreenConfig
                        AssistShortcuts(viewModel, screenConfig)
                        if (screenConfig.showExtras) {
                            VerticalSpacer((AppTheme.dimensions as Dimensions).sectionSpacing)
                            val extrasState = (extraState as MutableState<*>).value as ExtrasState
                            ExtrasSection(callbacks as ExtrasCallbacks, extrasState)
                        }
                    }
                } else {
                    // Results show whenever a search is running or the query has any characters,
                    // for example a one-letter query with no search running.
                    val state = searchState.value as SearchState
                    SearchResults(dependency as SearchViewModel, state, stateFlow as SoftwareKeyboardController?)
                }
            }
            1 -> {
                val backStackEntry = value as NavBackStackEntry
                // With no selected appliance this case composes nothing at all.
                val appliance = (dependency as ApplianceProvider).selectedAppliance()
                if (appliance != null) {
                    val navController = stateFlow as NavHostController
                    // The ApplianceViewModel comes from the resolved parent entry's store rather
                    // than this destination's, so its lifetime follows that entry.
                    val parentEntry = rememberParentEntry(backStackEntry, navController)
                    val viewModel = koinViewModel<ApplianceViewModel>(viewModelStoreOwner = parentEntry)
                    val controlHandler = extraState as ControlHandler
                    // Keyed only on controlHandler, so the callbacks value captured at first
                    // creation stays in use until the handler changes.
                    val onControl = remember(controlHandler) { ControlSheetCallbacks(controlHandler, callbacks, 13) }
                    // Back and close are separate callbacks on the same navController, differing
                    // only in the code passed; both are rebuilt when the navController changes.
                    val onBack = remember(navController) { NavigationCallbacks(navController, 17) }
                    val onClose = remember(navController) { NavigationCallbacks(navController, 18) }
                    val connectionManager = viewModelOwner as ConnectionManager
                    // Rebuilt whenever the selected appliance changes, so selection always acts on
                    // the appliance currently shown.
                    val onSelect = remember(connectionManager, appliance, navController) {
                        ApplianceCallbacks(connectionManager, appliance, navController, 17)
                    }
                    ApplianceScreen(
                        extra as ConnectionState,
                        viewModel = viewModel,
                        navController = navController,
                        onControl = onControl,
                        onBack = onBack,
                        onClose = onClose,
                        onSelect = onSelect,
                        tracker = config as ScreenTracker,
                    )
                }
            }
            2 -> {
                // Here scope is the sheet's toggle function rather than a layout scope, and it is
                // passed on unchanged before a trailing null.
                val sheetToggle = scope as Function1<*, *>
                ProductSheet(
                    dependency as NavController,
                    stateFlow as String,
                    extra as CatalogItem,
                    extraState as BasketState,
                    viewModelOwner as OfferSelection,
                    config as OfferCallbacks,
                    callbacks as SheetController,
                    sheetToggle,
                    null,
                )
            }
            else -> {
                val sheetToggle = scope as Function1<*, *>
                // Field contents differ from case 2: stateFlow now holds the BasketState and extra
                // the String, while extraState holds the OrderSummary and config a
                // ConnectionState.
                OrderSheet(
                    dependency as NavController,
                    stateFlow as BasketState,
                    extra as String,
                    extraState as OrderSummary,
                    viewModelOwner as OrderActions,
                    config as ConnectionState,
                    callbacks as SheetController,
                    sheetToggle,
                )
            }
        }
    }
}
