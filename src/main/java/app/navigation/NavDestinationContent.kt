/*
 * Renders one navigation destination chosen by routeIndex, as a four-argument function object
 * whose second argument must be a back-stack entry and whose third must be a Composer. The first
 * and fourth arguments are never read. Most branches read string or boolean arguments from the
 * entry's bundle, then pass the controller and the parsed values to a screen function. Several
 * branches first resolve a CareViewModel or ProductViewModel from a resolved entry's
 * ViewModelStore inside two nested replace groups. The CareViewModel branches then hand that view
 * model and a keyed composable lambda to CareNavigation.RenderContent.
 */
package app.navigation

import adapters.ComposeBridge
import androidx.compose.runtime.internal.composableLambda
import app.care.actions.CareViewModel
import app.coroutine.timed.AirNerdNavigationLambda
import app.feed.nav.FormScreens
import app.navigation12.NavigationScreens
import app.screens2.AirQualityScreenBridge as AirQualityComposables
import app.navigation.NavDestinationBridge as CalleTecScreens2
import app.navigation.NavDestinationBridge as NavigationHelpers
import app.screens2.ProductSetupScreens
import app.screens2.RoutinesScreens
import app.screens2.TimerScreens2
import app.screens2.UiHelpers
import app.screens2.resolveDestination
import app.screens2.resolveViewModel
import app.selection.ApplianceOption
import app.ui.ac.AcScreens
import app.ui.screen.ScreenLambda
import app.navigation.NavDestinationBridge as PelrovoScreens2
import app.navigation.NavDestinationBridge as ContainerLoader
import app.navigation.NavDestinationBridge as ContainerWriter
import app.navigation.NavDestinationBridge as DisplayScreens
import app.navigation.NavDestinationBridge as InstallmentScreens
import app.navigation.NavDestinationBridge as LazyFactory
import app.navigation.NavDestinationBridge as SettingsScreens
import app.navigation.NavDestinationBridge as TankLabelScreens
import app.ui10.TankScreens
import app.navigation.NavDestinationBridge as UiHelpers3
import app.navigation.NavDestinationBridge as CareNavigation
import app.navigation.NavDestinationBridge
import app.navigation.NavDestinationBridge as ResourceScreens
import app.navigation.NavDestinationBridge as RoomTypeScreen
import product.ProductViewModel
import wellbeing.SensorType
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/**
 * Content of the navigation destinations; [routeIndex] selects which destination is rendered.
 */
class NavDestinationContent(
    val navController: NavHostController,
    val routeIndex: Int
) : (Any?, Any?, Any?, Any?) -> Unit {
    /**
     * Each call runs exactly one branch. The casts throw ClassCastException if the second argument
     * is not a NavBackStackEntry or the third is not a Composer. Branches 13, 14, 18 to 28 and the
     * else branch cast only the third argument.
     */
    override fun invoke(updateTransition: Any?, updateContentBasedOnXOffset: Any?, interactionSource: Any?, value: Any?) {
        // routeIndex is fixed at construction, so one instance always renders the same branch. Any
        // value outside 0..28, negatives included, falls to the label-screen scaffold in the else
        // branch.
        when (routeIndex) {
            0 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                // The outer group wraps destination resolution and the inner group wraps the
                // view-model lookup. Both must be closed, inner first, before RenderContent emits
                // anything, so the screen is composed outside them.
                composer.startReplaceGroup(1246108281)
                // The view model comes from the resolved entry's store and creation extras.
                // ApplianceSettingsLambda still receives the original backStackEntry, not
                // resolvedNavEntry.
                val resolvedNavEntry = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val creationExtras = TimerScreens2.creationExtras(resolvedNavEntry)
                // The Koin scope current in this composition is handed to resolveViewModel
                // together with the class, the store and the extras. The nulls fill its remaining
                // optional parameters.
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val navEntryTyped = resolveViewModel(CareViewModel::class, resolvedNavEntry.viewModelStore, null, creationExtras, null, scope, null)
                // The number of end calls must equal the two start calls above. Dropping one
                // leaves the composer's group stack unbalanced for everything composed after this
                // destination.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // The last argument stays 48 in every CareNavigation call; each call keeps its own
                // key for composableLambda, and ApplianceSettingsLambda gets its own variant number.
                CareNavigation.RenderContent(navEntryTyped as CareViewModel, composableLambda(composer, -597258432, true, ApplianceSettingsLambda(backStackEntry, navController, 0)), composer, 48)
            }
            // Identical to branch 0 except for the composableLambda key and
            // ApplianceSettingsLambda variant 1.
            1 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                composer.startReplaceGroup(1246108281)
                val resolvedNavEntry = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val creationExtras = TimerScreens2.creationExtras(resolvedNavEntry)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val navEntryTyped = resolveViewModel(CareViewModel::class, resolvedNavEntry.viewModelStore, null, creationExtras, null, scope, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                CareNavigation.RenderContent(navEntryTyped as CareViewModel, composableLambda(composer, -1065415817, true, ApplianceSettingsLambda(backStackEntry, navController, 1)), composer, 48)
            }
            // Identical to branch 0 except for its key and variant 2.
            2 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                composer.startReplaceGroup(1246108281)
                val resolvedNavEntry = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val creationExtras = TimerScreens2.creationExtras(resolvedNavEntry)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val navEntryTyped = resolveViewModel(CareViewModel::class, resolvedNavEntry.viewModelStore, null, creationExtras, null, scope, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                CareNavigation.RenderContent(navEntryTyped as CareViewModel, composableLambda(composer, -1950151624, true, ApplianceSettingsLambda(backStackEntry, navController, 2)), composer, 48)
            }
            // Identical to branch 0 except for its key and variant 3.
            3 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                composer.startReplaceGroup(1246108281)
                val resolvedNavEntry = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val creationExtras = TimerScreens2.creationExtras(resolvedNavEntry)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val navEntryTyped = resolveViewModel(CareViewModel::class, resolvedNavEntry.viewModelStore, null, creationExtras, null, scope, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                CareNavigation.RenderContent(navEntryTyped as CareViewModel, composableLambda(composer, 1460079865, true, ApplianceSettingsLambda(backStackEntry, navController, 3)), composer, 48)
            }
            // Identical to branch 0 except for its key and variant 4.
            4 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                composer.startReplaceGroup(1246108281)
                val resolvedNavEntry = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val creationExtras = TimerScreens2.creationExtras(resolvedNavEntry)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val navEntryTyped = resolveViewModel(CareViewModel::class, resolvedNavEntry.viewModelStore, null, creationExtras, null, scope, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                CareNavigation.RenderContent(navEntryTyped as CareViewModel, composableLambda(composer, 575344058, true, ApplianceSettingsLambda(backStackEntry, navController, 4)), composer, 48)
            }
            5 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                // The screen is shown only when the bundle exists and holds a non-null "id"
                // string, which may still be empty. Otherwise this destination emits nothing.
                val idArg = backStackEntry.arguments?.getString("id")
                if (idArg != null) {
                    ProductSetupScreens.showApplianceSoundsScreen(0, navController, idArg, composer)
                }
            }
            6 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                // Same id guard as branch 5. A missing bundle or a missing "id" leaves the
                // destination blank.
                val idArg = backStackEntry.arguments?.getString("id")
                if (idArg != null) {
                    RoutinesScreens.ObstaclesScreen(0, navController, idArg, composer)
                }
            }
            7 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                composer.startReplaceGroup(1246108281)
                val resolvedNavEntry = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val creationExtras = TimerScreens2.creationExtras(resolvedNavEntry)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                // Resolves a ProductViewModel instead of a CareViewModel, using the same two
                // groups, destination resolution, extras and scope as the Care branches.
                val navEntryTyped = resolveViewModel(ProductViewModel::class, resolvedNavEntry.viewModelStore, null, creationExtras, null, scope, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val viewModelTyped = navEntryTyped as ProductViewModel
                val argsBundle = backStackEntry.arguments
                val productIdArg = argsBundle?.getString("id")
                // The view model is resolved before this check, so it is looked up even when "id"
                // is absent and nothing is shown. The id only gates ShowTopBar; it is not passed
                // to it.
                if (productIdArg != null) {
                    RoomTypeScreen.ShowTopBar(viewModelTyped, navController, composer, 0)
                }
            }
            8 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                // A missing bundle or key becomes "". SensorType.valueOf then throws
                // IllegalArgumentException for that empty name, or for any name that is not an
                // exact, case-sensitive constant name.
                val safeTypeName = backStackEntry.arguments?.getString("valueType").orEmpty()
                // The id is read before the enum is parsed, so getIdFromBundle runs even when
                // valueOf then throws.
                val entityParam = NavigationScreens.getIdFromBundle(backStackEntry)
                val sensorType = SensorType.valueOf(safeTypeName)
                // This replace group encloses only the remember logic, keeping the remembered slot
                // at a stable position regardless of what ValueDetailScreen composes.
                composer.startReplaceGroup(447989651)
                // The remembered callback is rebuilt only when the controller or the id changed
                val changed = composer.changedInstance(navController) or composer.changed(entityParam)
                // On first composition rememberedValue returns Composer.Empty. That forces the
                // callback to be built even when neither input reports a change.
                var restartAction = composer.rememberedValue()
                if (changed || restartAction === Composer.Empty) {
                    // Variant 3 of AirNerdNavigationLambda, bound to this controller and id, is
                    // stored so later recompositions reuse the same instance while both are
                    // unchanged.
                    restartAction = AirNerdNavigationLambda(navController, entityParam, 3)
                    composer.updateRememberedValue(restartAction)
                }
                // The remembered slot is typed Any?, so this unchecked cast restores the
                // one-argument callback type that ValueDetailScreen takes.
                @Suppress("UNCHECKED_CAST")
                val invokeUnit = restartAction as Function1<Any?, Unit>
                composer.endReplaceGroup()
                AirQualityComposables.ValueDetailScreen(navController, sensorType, entityParam, invokeUnit, composer, 0)
            }
            9 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                val safeTypeName = backStackEntry.arguments?.getString("valueType").orEmpty()
                // Parses the enum before reading the id, the reverse of branch 8. An empty or
                // unknown valueType throws before getIdFromBundle is called, and no callback is
                // remembered here.
                val sensorType = SensorType.valueOf(safeTypeName)
                val entityParam = NavigationScreens.getIdFromBundle(backStackEntry)
                NavDestinationBridge.navigateToNerdView(navController, sensorType, entityParam, composer, 0)
            }
            10 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                val idArg = backStackEntry.arguments?.getString("id")
                // Same id guard as branch 5. The expanded view is composed only with a non-null
                // id.
                if (idArg != null) {
                    NavDestinationBridge.showExpandedView(0, navController, idArg, composer)
                }
            }
            11 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                val idArg = backStackEntry.arguments?.getString("id")
                // Same id guard as branch 5, for the drain-instructions screen.
                if (idArg != null) {
                    NavigationHelpers.DrainInstructionsScreen(0, navController, idArg, composer)
                }
            }
            12 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                // stepIndex arrives as a string. A missing, non-numeric or out-of-range value
                // gives 0; for example "3" gives 3, "x" gives 0, and "99999999999" gives 0 because
                // toIntOrNull returns null on Int overflow.
                val stepIndexArg = backStackEntry.arguments?.getString("stepIndex")?.toIntOrNull() ?: 0
                val idArg = backStackEntry.arguments?.getString("id")
                // The step index is parsed before this check but used only when "id" is present.
                if (idArg != null) {
                    CalleTecScreens2.ApplianceScreen(navController, idArg, stepIndexArg, composer, 0)
                }
            }
            13 -> {
                // This destination needs no entry arguments, so only the Composer is cast.
                val composer = interactionSource as Composer
                NavDestinationBridge.showTopNavBar(navController, composer, 0)
            }
            14 -> {
                // Also argument-free. NavigationHelpers and CalleTecScreens2 are both aliases of
                // NavDestinationBridge, so this ApplianceScreen overload takes no id or step
                // index, unlike branch 12.
                val composer = interactionSource as Composer
                NavigationHelpers.ApplianceScreen(navController, composer, 0)
            }
            15 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                composer.startReplaceGroup(1246108281)
                val resolvedNavEntry = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val creationExtras = TimerScreens2.creationExtras(resolvedNavEntry)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val navEntryTyped = resolveViewModel(CareViewModel::class, resolvedNavEntry.viewModelStore, null, creationExtras, null, scope, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // Route 15 uses variant 5 and route 17 uses variant 6. The variant numbers follow
                // the order of the Care branches, not routeIndex, so adding a branch means
                // choosing a variant that ApplianceSettingsLambda handles.
                CareNavigation.RenderContent(navEntryTyped as CareViewModel, composableLambda(composer, 1390925287, true, ApplianceSettingsLambda(backStackEntry, navController, 5)), composer, 48)
            }
            16 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                // Bundle.getBoolean returns false for an absent key, and the elvis covers a null
                // bundle, so isEntry defaults to false in both cases.
                val isEntry = backStackEntry.arguments?.getBoolean("isEntryPoint") ?: false
                val typeStr = backStackEntry.arguments?.getString("parameterType")
                // A null parameterType skips the screen entirely. A present but unmatched name
                // makes ApplianceOption.valueOf throw instead of skipping.
                val category = typeStr?.let { ApplianceOption.valueOf(it) }
                // Unlike the other Care branches, the view model is resolved only after the
                // category parses. The content lambda is ScreenLambda, which carries isEntry and
                // the category instead of a variant number.
                if (category != null) {
                    composer.startReplaceGroup(1246108281)
                    val resolvedNavEntry = resolveDestination(backStackEntry, navController, composer)
                    composer.startReplaceableGroup(-1614864554)
                    val creationExtras = TimerScreens2.creationExtras(resolvedNavEntry)
                    val scope = ComposeBridge.currentKoinScope(composer, 0)
                    val navEntryTyped = resolveViewModel(CareViewModel::class, resolvedNavEntry.viewModelStore, null, creationExtras, null, scope, null)
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    CareNavigation.RenderContent(navEntryTyped as CareViewModel, composableLambda(composer, 2095463381, true, ScreenLambda(backStackEntry, navController, isEntry, category)), composer, 48)
                }
            }
            17 -> {
                val backStackEntry = updateContentBasedOnXOffset as NavBackStackEntry
                val composer = interactionSource as Composer
                composer.startReplaceGroup(1246108281)
                val resolvedNavEntry = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val creationExtras = TimerScreens2.creationExtras(resolvedNavEntry)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val navEntryTyped = resolveViewModel(CareViewModel::class, resolvedNavEntry.viewModelStore, null, creationExtras, null, scope, null)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // Identical to branch 0 apart from its key and variant 6.
                CareNavigation.RenderContent(navEntryTyped as CareViewModel, composableLambda(composer, 1322948079, true, ApplianceSettingsLambda(backStackEntry, navController, 6)), composer, 48)
            }
            18 -> {
                val composer = interactionSource as Composer
                // Branches 18 through 28 and the else branch read only the Composer. Each passes
                // the controller and the composer, with 0 as the last argument, to a single screen
                // function.
                NavDestinationBridge.FormNavHost(navController, composer, 0)
            }
            19 -> {
                val composer = interactionSource as Composer
                // ResourceScreens is another alias of NavDestinationBridge, so this call resolves
                // on the same object as the branches above.
                ResourceScreens.AppScaffold(navController, composer, 0)
            }
            20 -> {
                val composer = interactionSource as Composer
                InstallmentScreens.DisplayMenuScreen(navController, composer, 0)
            }
            21 -> {
                val composer = interactionSource as Composer
                SettingsScreens.SettingsScreen(navController, composer, 0)
            }
            22 -> {
                val composer = interactionSource as Composer
                // ContainerWriter and ContainerLoader in branch 24 alias the same object but call
                // different functions, ContainerScreen and showContainer.
                ContainerWriter.ContainerScreen(navController, composer, 0)
            }
            23 -> {
                val composer = interactionSource as Composer
                NavDestinationBridge.SaveCancelScaffold(navController, composer, 0)
            }
            24 -> {
                val composer = interactionSource as Composer
                ContainerLoader.showContainer(navController, composer, 0)
            }
            25 -> {
                val composer = interactionSource as Composer
                UiHelpers3.FavoritesScreen(navController, composer, 0)
            }
            26 -> {
                val composer = interactionSource as Composer
                DisplayScreens.ShowPlaceholderScreen(navController, composer, 0)
            }
            27 -> {
                val composer = interactionSource as Composer
                // createLazyItem is called in the same composable position as the screen
                // functions, taking the controller and the composer.
                LazyFactory.createLazyItem(navController, composer, 0)
            }
            28 -> {
                val composer = interactionSource as Composer
                PelrovoScreens2.PelrovoNavHost(navController, composer, 0)
            }
            else -> {
                // The fallback for every routeIndex without its own branch. An out-of-range index
                // therefore still renders a screen rather than failing.
                val composer = interactionSource as Composer
                TankLabelScreens.LabelScreenScaffold(navController, composer, 0)
            }
        }
    }
}
