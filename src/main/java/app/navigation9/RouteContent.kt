/*
 * Chooses and composes the screen for one navigation destination. The constant kind picks one
 * branch. Most branches get their view models the same way: resolveDestination turns the back
 * stack entry into an owner, Koin creation extras and the current Koin scope are read, and
 * resolveViewModel returns the model held in that owner's ViewModelStore. Each lookup sits inside
 * two nested composer groups that must close in reverse order. Some branches read typed route
 * arguments with defaults, and others keep callback objects in composer slots across
 * recomposition. navController and navAction are handed to most screens directly, or wrapped in
 * remembered callbacks.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)
package app.navigation9

import adapters.ComposeBridge
import androidx.compose.runtime.internal.composableLambda
import app.care.acsnooze.AcSnoozeViewModel
import app.appliance.ui4.ApplianceSettingsRouteContent as ApplianceSettingsContent
import app.appliance.ui4.OptionCallbacks
import app.pelrovo.ui2.PelrovoViewModel
import app.pelrovo.ui2.NameChangeKind
import app.care.actions.CareViewModel
import app.dish.state.FendeTorViewModel
import app.drying.sync.DorreVoViewModel
import app.navigation.NavDestinationBridge.RenderContent
import caldatia.showCareHome
import personalization.PersonalizationViewModel
import app.navigation9.RouteScreenBridges.ApplianceSoundsScreen
import app.navigation9.RouteScreenBridges.EditContactInformationScreen
import app.navigation9.RouteScreenBridges.NavigationScaffold
import app.navigation9.RouteScreenBridges.TopNavBar
import org.koin.viewmodel.defaultExtras as creationExtras
import app.screens2.resolveDestination
import org.koin.viewmodel.resolveViewModel
import app.navigation9.RouteScreenBridges.showDryingTimeScreen
import app.navigation9.RouteScreenBridges.showMenuScreen
import screens.showScheduleScreen
import app.settings.pelrovo.DryingTimeView
import shortcut2.SetShortcutViewModel
import app.snackbar.SnackbarController
import app.navigation9.RouteScreenBridges.DorreVoRunContent
import app.galrora.TankSide
import app.navigation9.RouteScreenBridges.AirPurifierScreen
import app.navigation9.RouteScreenBridges.EditTankLabelScreen
import care.scheduler.HomeScreen
import app.navigation9.RouteScreenBridges.ShowPelrovoScreen
import app.navigation9.RouteScreenBridges.showDishwasherSettings
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** Content of a navigation destination; [kind] selects the screen that is shown. */
class RouteContent(
    @JvmField val navController: NavHostController,
    @JvmField val navAction: SnackbarController,
    @JvmField val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Runs on every composition of the destination. Only the back stack entry and the composer are
     * used, together with the fields. The result is the side effect of composing exactly one
     * screen, chosen by kind.
     */
    override fun invoke(
        slideComposable: AnimatedContentScope,
        it: NavBackStackEntry,
        composer: Composer,
        paramInt: Int
    ) {
        // The branches cover kinds 0 to 15. Any other value, including a negative one, reaches
        // else and shows the tank label editor, so a wrong kind does not fail here.
        when (kind) {
            14 -> {
                // A missing arguments bundle or a missing "source" key falls back to ExpandedView.
                // A present value must match a DryingTimeView constant name exactly, or valueOf
                // throws IllegalArgumentException during composition.
                val source = it.arguments?.getString("source")?.let { value -> DryingTimeView.valueOf(value) }
                    ?: DryingTimeView.ExpandedView

                // The outer replace group opened here is closed by the second endReplaceGroup
                // below, and the inner replaceable group is closed by the first. Both must be
                // closed before the screen is composed, or the composer's group stack stays
                // unbalanced.
                composer.startReplaceGroup(1246108281)
                // Its result supplies both the ViewModelStore and the source of the creation
                // extras, so the view model lives with the owner it returns rather than with this
                // composable.
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                // Extras come from the same resolved owner, so any defaults it provides, such as
                // saved state, reach the view model factory.
                val extras = creationExtras(resolved)
                // The Koin scope is read from the composition, so the view model's dependencies
                // are resolved in whatever scope is current at this point in the tree.
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                // The null key means the class alone identifies the model in the store. A store
                // that already holds a FendeTorViewModel returns that instance on every
                // recomposition; otherwise Koin creates one in the given scope.
                val viewModel = resolveViewModel(
                    FendeTorViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // The cast cannot be skipped, because resolveViewModel is used here without a type
                // argument; a binding of another type would throw ClassCastException.
                val backstackEntry = viewModel as FendeTorViewModel
                // The parsed source, which has already fallen back to a default if needed, and the
                // resolved model are passed on.
                showDryingTimeScreen(
                    null,
                    source,
                    backstackEntry,
                    navController,
                    navAction,
                    composer,
                    0
                )
            }
            15 -> {
                // The same lookup as kind 14, but for PelrovoViewModel, and no route arguments are
                // read.
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(
                    PelrovoViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                ShowPelrovoScreen(
                    null,
                    navController,
                    viewModel as PelrovoViewModel,
                    navAction,
                    composer,
                    0
                )
            }
            0 -> {
                // Callback is remembered and only recreated when navAction changes
                composer.startReplaceGroup(-836326023)
                // changedInstance compares navAction by identity with the value recorded at this
                // slot on the last pass. An equal but distinct instance still counts as changed.
                val changed = composer.changedInstance(navAction)
                var callback = composer.rememberedValue()
                // The sentinel Composer.Empty means this slot has never been filled. Either that or a
                // changed navAction forces a new callback, which d0 then stores for the next pass.
                if (changed || callback === Composer.Empty) {
                    callback = SnackbarCallback(navAction, 0)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                // TopNavBar gets the remembered callback, not navAction itself, so its parameter
                // stays the same object between passes while navAction is unchanged.
                TopNavBar(
                    0,
                    callback as SnackbarCallback,
                    null,
                    navController,
                    composer
                )
            }

            1 -> {
                // Kind 1 keeps two callbacks in two separate groups with different keys. Each
                // group has its own remembered slot, so the two SnackbarCallback values (kinds 3
                // and 4) are never mixed up.
                composer.startReplaceGroup(-836206887)
                val changed = composer.changedInstance(navAction)
                var callback = composer.rememberedValue()
                // Composer.Empty is read once and then used for both slot checks below.
                val empty = Composer.Empty
                if (changed || callback === empty) {
                    callback = SnackbarCallback(navAction, 3)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                val firstCallback = callback as SnackbarCallback
                // The second group repeats its own changedInstance check, because each group
                // records navAction separately. A new navAction therefore rebuilds both callbacks
                // on the same pass.
                composer.startReplaceGroup(-836205063)
                val changed1 = composer.changedInstance(navAction)
                var callback1 = composer.rememberedValue()
                if (changed1 || callback1 === empty) {
                    callback1 = SnackbarCallback(navAction, 4)
                    composer.updateRememberedValue(callback1)
                }
                composer.endReplaceGroup()
                val secondCallback = callback1 as SnackbarCallback
                // The two callbacks are passed in the order they were built, kind 3 first and then
                // kind 4.
                EditContactInformationScreen(
                    null,
                    navController,
                    firstCallback,
                    secondCallback,
                    composer,
                    0
                )
            }

            2 -> {
                val backStackEntry: NavBackStackEntry = it
                val bundle = backStackEntry.arguments
                // A null bundle or a missing key gives an empty component string, which goes on to
                // NavigationScaffold unchanged.
                val shortcutComponent: String =
                    bundle?.getString("shortcutComponent") ?: ""
                // Bundle.getInt already returns 0 for a missing key, so the elvis default only
                // matters when there is no arguments bundle at all. Either way a missing memoryId
                // arrives as 0.
                val shortcutId: Int = backStackEntry.arguments?.getInt("memoryId") ?: 0
                // In the same way, getBoolean returns false for a missing key, and the elvis
                // default covers only a null bundle.
                val isApplianceSetting: Boolean =
                    backStackEntry.arguments?.getBoolean("shortcutApplianceSetting") ?: false
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(backStackEntry, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val backstackEntryx = resolveViewModel(
                    SetShortcutViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val setShortcutViewModel: SetShortcutViewModel = backstackEntryx as SetShortcutViewModel
                // The callback is remembered after the view model lookup has closed its groups, in
                // its own group, with kind 11.
                composer.startReplaceGroup(-835728903)
                val changed = composer.changedInstance(navAction)
                var callback = composer.rememberedValue()
                if (changed || callback === Composer.Empty) {
                    callback = SnackbarCallback(navAction, 11)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                // The three route values, the view model and the remembered callback are all
                // handed over together. NavigationScaffold receives only the remembered callback,
                // not navAction.
                NavigationScaffold(
                    setShortcutViewModel,
                    shortcutComponent,
                    shortcutId,
                    navController,
                    callback as SnackbarCallback,
                    isApplianceSetting,
                    composer,
                    0
                )
            }
            3 -> {
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                // Kind 3 needs two models. The PersonalizationViewModel is resolved first, in its
                // own pair of groups.
                val personalization = resolveViewModel(
                    PersonalizationViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val backstackEntryv = personalization as PersonalizationViewModel
                // This second lookup runs the full sequence again from the same entry, with a
                // fresh resolved owner, extras and scope, to get a CareViewModel. The group keys
                // repeat those of the first lookup, but the groups are siblings, so the composer
                // tells them apart by position.
                composer.startReplaceGroup(1246108281)
                val resolved1 = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras1 = creationExtras(resolved1)
                val scope1 = ComposeBridge.currentKoinScope(composer, 0)
                val care = resolveViewModel(
                    CareViewModel::class,
                    resolved1.viewModelStore,
                    null,
                    extras1,
                    null,
                    scope1,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // Both models and navAction go to showCareHome, the personalization model first.
                showCareHome(
                    null,
                    navController,
                    backstackEntryv,
                    care as CareViewModel,
                    navAction,
                    composer,
                    0
                )
            }
            // Kinds 4, 10 and 12 differ only in the ApplianceSettingsContent kind (0, 1 and 2) and
            // the key given to composableLambda. Keep each key distinct so the three wrapped contents do not
            // share state.
            4 -> {
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(
                    CareViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val backstackEntryv = viewModel as CareViewModel
                // The wrapped content is built fresh on each pass as an ApplianceSettingsContent
                // of kind 0, holding the same CareViewModel that RenderContent receives as its
                // first argument.
                RenderContent(
                    backstackEntryv,
                    composableLambda(composer, -1907739807, true, ApplianceSettingsContent(navController, backstackEntryv, navAction, 0)),
                    composer,
                    48
                )
            }
            5 -> {
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(
                    CareViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // The resolved CareViewModel and navAction go straight to the screen; no callbacks
                // are remembered here.
                AirPurifierScreen(
                    navController,
                    viewModel as CareViewModel,
                    navAction,
                    composer,
                    0
                )
            }

            6 -> {
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(
                    CareViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val backstackEntryv = viewModel as CareViewModel
                // This remembered slot is tied to the view model instance rather than to
                // navAction. The OptionCallbacks are rebuilt only when the resolved CareViewModel
                // object changes or the slot is still empty.
                composer.startReplaceGroup(-926332401)
                val changed = composer.changedInstance(backstackEntryv)
                var callbacks = composer.rememberedValue()
                if (changed || callbacks === Composer.Empty) {
                    // The callbacks are built with kind 1 around the current CareViewModel and
                    // stored for later passes.
                    callbacks = OptionCallbacks(backstackEntryv, 1)
                    composer.updateRememberedValue(callbacks)
                }
                val optionCallbacks = callbacks as OptionCallbacks
                // The group closes after the cast. Nothing between the two calls touches the
                // composer, so the order has no effect on the slot table.
                composer.endReplaceGroup()
                showScheduleScreen(
                    null,
                    navController,
                    backstackEntryv,
                    navAction,
                    optionCallbacks,
                    composer,
                    0
                )
            }

            // A DorreVoViewModel and a CareViewModel are resolved one after the other from the
            // same destination.
            7 -> {
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val dorreVo = resolveViewModel(
                    DorreVoViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val backstackEntryv = dorreVo as DorreVoViewModel
                // The second lookup runs the full sequence again in a sibling group pair with the
                // same keys. Its results are kept apart from the first lookup's by their separate
                // names with the 1 suffix.
                composer.startReplaceGroup(1246108281)
                val resolved1 = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras1 = creationExtras(resolved1)
                val scope1 = ComposeBridge.currentKoinScope(composer, 0)
                val care = resolveViewModel(
                    CareViewModel::class,
                    resolved1.viewModelStore,
                    null,
                    extras1,
                    null,
                    scope1,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // The DorreVoViewModel goes before the CareViewModel in the argument list,
                // matching the order in which they were resolved.
                DorreVoRunContent(
                    null,
                    null,
                    navController,
                    backstackEntryv,
                    care as CareViewModel,
                    navAction,
                    composer,
                    0
                )
            }

            8 -> {
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(
                    CareViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // The same single CareViewModel lookup as kinds 5, 8 and 9, handed on with
                // navController and navAction.
                ApplianceSoundsScreen(
                    null,
                    navController,
                    viewModel as CareViewModel,
                    navAction,
                    composer,
                    0
                )
            }

            9 -> {
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(
                    CareViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // Like kind 8, except that the dishwasher settings screen is shown.
                showDishwasherSettings(
                    null,
                    navController,
                    viewModel as CareViewModel,
                    navAction,
                    composer,
                    0
                )
            }


            10 -> {
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(
                    CareViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val backstackEntryv = viewModel as CareViewModel
                // The second wrapped settings variant, with ApplianceSettingsContent kind 1. Its
                // composableLambda key differs from those of kinds 4 and 12.
                RenderContent(
                    backstackEntryv,
                    composableLambda(composer, 1424007583, true, ApplianceSettingsContent(navController, backstackEntryv, navAction, 1)),
                    composer,
                    48
                )
            }

            11 -> {
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                // This is the only branch that resolves an AcSnoozeViewModel. It is looked up the
                // same way as the others, keyed by its class in the resolved owner's store.
                val viewModel = resolveViewModel(
                    AcSnoozeViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                showMenuScreen(
                    navController,
                    viewModel as AcSnoozeViewModel,
                    navAction,
                    composer,
                    0
                )
            }

            12 -> {
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(it, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val viewModel = resolveViewModel(
                    CareViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val backstackEntryv = viewModel as CareViewModel
                // The third variant, with ApplianceSettingsContent kind 2. Apart from the lambda
                // key, it is built exactly like kinds 4 and 10.
                RenderContent(
                    backstackEntryv,
                    composableLambda(composer, 745531815, true, ApplianceSettingsContent(navController, backstackEntryv, navAction, 2)),
                    composer,
                    48
                )
            }

            13 -> {
                // No view model is resolved and no route argument is read, so no composer groups
                // are opened around this call.
                HomeScreen(
                    null,
                    null,
                    navController,
                    navAction,
                    composer,
                    0
                )
            }

            else -> {
                val backStackEntry5: NavBackStackEntry = it
                val bundle = backStackEntry5.arguments
                // A null bundle or a missing "editLabelCase" key leaves this null, and the default
                // below applies.
                val caseTypeString: String? = bundle?.getString("editLabelCase")
                val pelrovoCaseType: NameChangeKind? =
                    caseTypeString?.let { NameChangeKind.valueOf(it) }
                // A missing case falls back to Rename. A present name that is not a NameChangeKind
                // constant makes valueOf throw before this line is reached.
                val pelrovoCaseType2: NameChangeKind =
                    pelrovoCaseType ?: NameChangeKind.Rename
                // The tank side follows the same pattern. A missing "tankType" gives LEFT, and an
                // unknown name throws in TankSide.valueOf.
                val tankTypeName: String? = backStackEntry5.arguments?.getString("tankType")
                val tankType: TankSide? = tankTypeName?.let { TankSide.valueOf(it) }
                val tankType2: TankSide = tankType ?: TankSide.LEFT
                // The route arguments are parsed before the view model lookup, so a bad argument
                // throws before any composer group is opened.
                composer.startReplaceGroup(1246108281)
                val resolved = resolveDestination(backStackEntry5, navController, composer)
                composer.startReplaceableGroup(-1614864554)
                val extras = creationExtras(resolved)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                val backstackEntryx = resolveViewModel(
                    PelrovoViewModel::class,
                    resolved.viewModelStore,
                    null,
                    extras,
                    null,
                    scope,
                    null
                )
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val pelrovoViewModel: PelrovoViewModel = backstackEntryx as PelrovoViewModel
                // Both parsed values have already been given their defaults, so the editor always
                // receives a non-null case and tank side.
                EditTankLabelScreen(
                    null,
                    pelrovoCaseType2,
                    tankType2,
                    navController,
                    pelrovoViewModel,
                    navAction,
                    composer,
                    0
                )
            }
        }
    }
}
