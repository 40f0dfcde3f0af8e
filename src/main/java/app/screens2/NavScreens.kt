/*
 * Screens for cold-storage boost and firmware updates, a one-shot UI event handler, and helpers
 * that sort items and map a UserItemField to a FieldModel. Both screens get a LabelResolver from
 * the current Koin scope and view models from the current ViewModelStoreOwner. Each then builds a
 * FullPanel with a localized header, a back entry tied to the NavController and a snackbar slot.
 * ColdStorageBoostScreen hands its appliance view model to handleUiEvents, which acts on pending
 * events during composition and writes reset copies back. sortItems and toFieldModel hold no
 * composition state.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

@file:JvmName("NavScreens")
package app.screens2

import app.navigation9.showPlainDestination
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import adapters.ComposeBridge
import androidx.compose.runtime.internal.composableLambda
import app.api.Keys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import datepicker.ComposeUtils
import app.panel.Panels
import app.snackbar.SnackbarController
import app.feedback.SnackbarHosts
import app.animation.LogLevel
import app.actions2.ActionViewModel
import app.boost.ApplianceViewModelBase
import app.boost.BoostUiState
import app.boost.BoostLambda
import app.events.SaveEvent
import app.events.UpdateEvent
import app.events.NavigationEvent
import app.navigation.SwitchComposeLambda
import app.navigation.NavigateLambda
import app.references.PopBackStackReference
import app.compose3.ComposeLambdaDispatcher
import app.actions.ActionRouter
import app.actions.MeasurementUnitsContent
import app.remote.LambdaDispatcher
import app.assist.CommandDispatcher
import app.store.viewmodel.StoreViewModelFactory
import app.common.ConnectionSnackbars
import app.common.NavigationExtensions
import app.care.debugmenu.AppState as FirmwareState
import app.sorting.SortKeySelector
import comparing.SelectorComparator
import app.ordering.ItemComparator
import app.items.UserItemField
import app.items.ItemFieldType
import app.items.ContactFields
import app.fieldtypes.FieldTypeUtil
import app.fields.FieldModel
import app.delivery.fieldvalue.SelleZaFieldValue as FieldData
import app.delivery.fieldvalue.StringValue as TextValue
import app.delivery.fieldvalue.BooleanValue as FlagValue
import app.fields.RegionValue
import app.fields.ExtrasValue

import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import kotlin.Function0
import kotlin.Function1
/**
 * The appliance view model comes from a StoreViewModelFactory built around the Koin-resolved
 * ActionViewModel. Both view models are looked up through the current ViewModelStoreOwner.
 * navController alone uses mask 6 and is compared by instance.
 */
fun ColdStorageBoostScreen(navController: NavController, composer: Composer, changed: Int) {
        composer.startRestartGroup(-880925198)
        val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(navController)) 4 else 2) or changed
            } else {
                changed
            }
        if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-1168520582)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                composer.startReplaceableGroup(855681850)
                val labelResolverChange = composer.changed(null) or composer.changed(scope)
                var it = composer.rememberedValue()
                val empty = Composer.Empty
                if (labelResolverChange || it == empty) {
                        it = scope.get<LabelResolver>(LabelResolver::class, null, null)
                        composer.updateRememberedValue(it)
                    }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val labelResolver = it as LabelResolver
                composer.startReplaceableGroup(-1614864554)
                // With no ViewModelStoreOwner in the composition, error throws
                // IllegalStateException and the screen cannot compose.
                val owner = ComposeBridge.currentViewModelStoreOwner(composer, 6)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val extras: CreationExtras = defaultExtras(owner)
                val koinScope = ComposeBridge.currentKoinScope(composer, 0)
                val actionViewModel = resolveViewModel(
                    ActionViewModel::class,
                    owner.viewModelStore,
                    null,
                    extras,
                    null,
                    koinScope,
                    null,
                )
                composer.endReplaceGroup()
                val it2 = actionViewModel as ActionViewModel
                // Koin supplies only the ActionViewModel. The ApplianceViewModelBase below is
                // produced by this factory.
                val actionViewModelFactory = StoreViewModelFactory(it2)
                composer.startReplaceableGroup(1729797275)
                val owner2 = ComposeBridge.currentViewModelStoreOwner(composer, 6)
                    ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // Owners that supply default creation extras pass them on. Any other owner gets
                // CreationExtras.Empty.
                val extras2 = if (owner2 is HasDefaultViewModelProviderFactory) {
                        owner2.defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                val boostViewModel = ComposeBridge.viewModel(
                    ApplianceViewModelBase::class,
                    owner2,
                    null,
                    actionViewModelFactory,
                    extras2,
                    composer,
                    0,
                    0,
                )
                composer.endReplaceGroup()
                val it3 = boostViewModel as ApplianceViewModelBase
                val state: BoostUiState = it3.uiState()
                val snackbarController = SnackbarHosts.rememberSnackbarController(composer)
                // dirty shl 3 and 0x70 moves navController's bits (1 to 3) into handleUiEvents'
                // second pair and leaves its first and third pairs at zero. That function then
                // asks the composer about the view model and the snackbar controller itself. For
                // dirty 4 it receives 32.
                handleUiEvents(
                    it3,
                    navController,
                    snackbarController,
                    composer,
                    dirty shl 3 and 0x70,
                )
                val header = ComposeUtils.formatLabel(
                    425658997,
                    labelResolver,
                    "ColdStorage_Boost_Header",
                    composer,
                )
                // The back action is a reference to NavController.popBackStack, rebuilt only when
                // a different controller instance arrives.
                val navigationChange = composer.changedInstance(navController)
                it = composer.rememberedValue()
                if (navigationChange || it == empty) {
                        val reference = PopBackStackReference(
                            0,
                            navController,
                            NavController::class.java,
                            "popBackStack",
                            "popBackStack()Z",
                            8,
                            11,
                        )
                        composer.updateRememberedValue(reference)
                        it = reference
                    }
                val navigateBack = ComposeUtils.createEntry(
                    composer,
                    false,
                    it as Function0<*>,
                    null,
                    6,
                )
                // Two BoostLambda slots both read the same state snapshot and view model and
                // differ only in their last argument, 0 and 1. The snackbar slot is bound to the
                // controller remembered above.
                Panels.FullPanel(
                    null,
                    false,
                    false,
                    null,
                    header,
                    navigateBack,
                    null,
                    null,
                    null,
                    composableLambda(
                        composer,
                        -1791489599,
                        true,
                        SwitchComposeLambda(snackbarController, 23),
                    ),
                    null,
                    null,
                    composableLambda(composer, -170284175, true, BoostLambda(state, it3, 0)),
                    composableLambda(composer, 879585040, true, BoostLambda(state, it3, 1)),
                    null,
                    null,
                    composer,
                    805306368,
                    3456,
                    52687,
                )
            }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
                // CommandDispatcher carries navController and the original changed flags, so the
                // screen can be re-run on its own.
                endRestartGroup.updateScope(CommandDispatcher(navController, changed, 28) as (Composer, Int) -> Unit)
            }
    }

/**
 * changed comes first here, and actionViewModel is optional. Whenever defaults are computed, the
 * view model is resolved from Koin rather than taken from the argument. The resolved instance is
 * the one the restart lambda carries forward.
 */
fun FirmwareUpdatesScreen(
        changed: Int,
        actionViewModel: ActionViewModel?,
        navController: NavController,
        composer: Composer,
    ) {
        composer.startRestartGroup(2122219148)
        var dirty = changed
        if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed
            }
        // When the caller leaves the actionViewModel pair at zero, it is set to 16 (same) without
        // asking the composer. Skipping then depends only on navController and bit 0: (dirty1 and
        // 0x13) is 18 for an unchanged controller, as with dirty1 0x12.
        val dirty1 = if ((changed and 0x30) == 0) {
                dirty or 0x10
            } else {
                dirty
            }
        val viewModel: ActionViewModel?
        if ((dirty1 and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                viewModel = actionViewModel
            } else {
                composer.startDefaults()
                // When bit 0 of changed is set and the defaults are still valid, the view model
                // passed in is kept and default computation is skipped. Otherwise a fresh lookup
                // runs against the current owner.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                        composer.skipToGroupEnd()
                        viewModel = actionViewModel
                    } else {
                        composer.startReplaceableGroup(-1614864554)
                        val owner = ComposeBridge.currentViewModelStoreOwner(composer, 6)
                            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        val extras: CreationExtras = defaultExtras(owner)
                        val koinScope = ComposeBridge.currentKoinScope(composer, 0)
                        val actionViewModel2 = resolveViewModel(
                            ActionViewModel::class,
                            owner.viewModelStore,
                            null,
                            extras,
                            null,
                            koinScope,
                            null,
                        )
                        composer.endReplaceGroup()
                        viewModel = actionViewModel2 as ActionViewModel
                    }
                // The defaults group opened above closes once the view model is resolved.
                composer.endDefaults()
                composer.startReplaceableGroup(-1168520582)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                composer.startReplaceableGroup(855681850)
                val labelResolverChange = composer.changed(null) or composer.changed(scope)
                var it = composer.rememberedValue()
                val empty = Composer.Empty
                if (labelResolverChange || it == empty) {
                        it = scope.get<LabelResolver>(LabelResolver::class, null, null)
                        composer.updateRememberedValue(it)
                    }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val labelResolver = it as LabelResolver
                // The repository's StateFlow is read through ComposeBridge.collectAsState on
                // Dispatchers.Main. Only firmware.update of the current AppState reaches the panel
                // content.
                val stateFlow = viewModel!!.repository.stateFlow.asStateFlow()
                val currentState = (ComposeBridge.collectAsState(stateFlow, Dispatchers.Main, composer, 0, 0).value as FirmwareState).firmware.update
                val snackbarController = SnackbarHosts.rememberSnackbarController(composer)
                composer.startReplaceGroup(1975644955)
                it = composer.rememberedValue()
                // The connection-check callback is remembered without keys, so one instance serves
                // this call site for as long as it stays in the composition.
                if (it == empty) {
                        it = LambdaDispatcher(25)
                        composer.updateRememberedValue(it)
                    }
                val onCheckConnection = it as Function1<*, *>
                composer.endReplaceGroup()
                ConnectionSnackbars.ConnectionSnackbar(snackbarController, onCheckConnection, null, null, composer, 48)
                val header = ComposeUtils.formatLabel(
                    1975652792,
                    labelResolver,
                    "FirmwareUpdates_Header",
                    composer,
                )
                val navigationChange = composer.changedInstance(navController)
                it = composer.rememberedValue()
                if (navigationChange || it == empty) {
                        // The back action is rebuilt only for a new NavController instance, like
                        // the boost screen's.
                        it = NavigateLambda(navController, 14)
                        composer.updateRememberedValue(it)
                    }
                val navigateBack = ComposeUtils.createEntry(
                    composer,
                    false,
                    it as Function0<*>,
                    null,
                    6,
                )
                // The content slot gets the resolved view model and the current firmware update
                // state together.
                Panels.FullPanel(
                    null,
                    false,
                    false,
                    null,
                    header,
                    navigateBack,
                    null,
                    null,
                    null,
                    composableLambda(
                        composer,
                        51864795,
                        true,
                        SwitchComposeLambda(snackbarController, 10),
                    ),
                    null,
                    null,
                    null,
                    composableLambda(
                        composer,
                        1781531818,
                        true,
                        MeasurementUnitsContent(viewModel, currentState),
                    ),
                    null,
                    null,
                    composer,
                    805306416,
                    3072,
                    56781,
                )
            }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
                endRestartGroup.updateScope(ActionRouter(navController, viewModel, changed, 4) as (Composer, Int) -> Unit)
            }
    }

/**
 * Runs each pending event during composition, so the snackbar, applyUpdate or navigation fires on
 * the composition that first sees the event pending. applianceViewModel is compared with equals;
 * the controller and snackbar controller are compared by instance. The skip test is the same 146
 * rule as the other three-parameter functions.
 */
fun handleUiEvents(
        applianceViewModel: ApplianceViewModelBase,
        navController: NavController,
        snackbarController: SnackbarController,
        composer: Composer,
        changed: Int,
    ) {
        composer.startRestartGroup(1029399793)
        var dirty = changed
        if ((changed and 6) == 0) {
                dirty = (if (composer.changed(applianceViewModel)) 4 else 2) or changed
            }
        if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(navController)) 32 else 16)
            }
        if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(snackbarController)) 256 else 128)
            }
        if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(-1168520582)
                val scope = ComposeBridge.currentKoinScope(composer, 0)
                composer.startReplaceableGroup(855681850)
                val labelResolverChange = composer.changed(null) or composer.changed(scope)
                var it = composer.rememberedValue()
                if (labelResolverChange || it == Composer.Empty) {
                        it = scope.get<LabelResolver>(LabelResolver::class, null, null)
                        composer.updateRememberedValue(it)
                    }
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val labelResolver = it as LabelResolver
                // Each pending one-shot event is handled once and then reset in its state.
                if (applianceViewModel.saveEvent().pending) {
                        // A failed save shows the localized snackbar_save_failed text at WARNING.
                        // A successful one shows the event's own message at INFO, or an empty
                        // string when the message is null.
                        if (applianceViewModel.saveEvent().failed) {
                                SnackbarController.show(
                                    snackbarController,
                                    LogLevel.WARNING,
                                    labelResolver.getString(Keys.keyOf("snackbar_save_failed")),
                                    null,
                                    null,
                                    null,
                                    60,
                                )
                            } else {
                                SnackbarController.show(
                                    snackbarController,
                                    LogLevel.INFO,
                                    applianceViewModel.saveEvent().message.orEmpty(),
                                    null,
                                    null,
                                    null,
                                    60,
                                )
                            }
                        val saveEvent = SaveEvent.copy(applianceViewModel.saveEvent(), false, false, null, null, 30)
                        applianceViewModel.saveEventState.value = saveEvent
                    }
                if (applianceViewModel.updateEvent().pending) {
                        // The event's payload is applied before the event is replaced, so
                        // applyUpdate sees the payload that was pending.
                        applianceViewModel.applyUpdate(applianceViewModel.updateEvent().payload)
                        val updateEvent = UpdateEvent.copy(applianceViewModel.updateEvent(), false, false, 30)
                        applianceViewModel.updateEventState.value = updateEvent
                    }
                if (applianceViewModel.navigationEvent().pending) {
                        // An empty route means going back one entry. Any other route is handed to
                        // NavigationExtensions.navigate.
                        if (applianceViewModel.navigationEvent().route.length == 0) {
                                navController.popBackStack()
                            } else {
                                NavigationExtensions.navigate(
                                    navController,
                                    applianceViewModel.navigationEvent().route,
                                    null,
                                    6,
                                )
                            }
                        val navigationEvent = NavigationEvent.copy(
                            applianceViewModel.navigationEvent(),
                            false,
                            null,
                            null,
                            false,
                            null,
                            null,
                            62,
                        )
                        applianceViewModel.navigationEventState.value = navigationEvent
                    }
            }
        val endRestartGroup = composer.endRestartGroup()
        if (endRestartGroup != null) {
                // The restart lambda captures all three arguments plus the original changed flags.
                endRestartGroup.updateScope(ComposeLambdaDispatcher(
                    changed,
                    19,
                    applianceViewModel,
                    navController,
                    snackbarController,
                ) as (Composer, Int) -> Unit)
            }
    }

/**
 * Sorts twice: first with a SelectorComparator over SortKeySelector, then with ItemComparator.
 * sortedWith is stable, so ItemComparator decides the final order, and the first sort only orders
 * items that ItemComparator ranks equal. If ItemComparator ties a and b, their order from the
 * first sort survives. Each call returns a new list, which is empty for an empty receiver.
 */
fun List<*>.sortItems(): List<*> {
        val keySelector = SortKeySelector(10)
        return this.sortedWith(SelectorComparator(1, keySelector)).sortedWith(
            ItemComparator(27),
        )
    }

/**
 * The title is the translated labelKey, followed by a space and the translated additionalInfoKey
 * when that key is not null. Values come from the custom or primary address of customFields,
 * chosen by isCustom. They fall back to an empty string wherever that address or the read property
 * is null.
 */
fun UserItemField.toFieldModel(
        languageService: LabelResolver,
        fieldTypeUtil: FieldTypeUtil,
        customFields: ContactFields,
    ): FieldModel {
        val labelBuilder = StringBuilder()
        labelBuilder.append(ResourceStrings.translate(labelKey))
        additionalInfoKey?.let {
                labelBuilder.append(" ")
                labelBuilder.append(ResourceStrings.translate(it))
            }
        val title = labelBuilder.toString()
        val physicalAddress =
            if (isCustom) customFields.custom else customFields.primary
        // A null address gives a null country, which equals defaultCountry only when that is null
        // too. Either way, selectedCountry below becomes empty.
        val isDefaultCountry = physicalAddress?.country == fieldTypeUtil.defaultCountry
        // The default country is shown as an empty selection.
        val selectedCountry = if (!isDefaultCountry) physicalAddress?.country ?: "" else ""
        // Most types read one address property as text. SELECT gets the country worked out above,
        // CHECKBOX reads the comment and LABEL the extras of customFields, and TOGGLE and
        // RADIO_BUTTON always carry true.
        val fieldData: FieldData = when (fieldType) {
                ItemFieldType.UNKNOWN -> TextValue(physicalAddress?.firstName ?: "")
                ItemFieldType.TEXT -> TextValue(physicalAddress?.lastName ?: "")
                ItemFieldType.NUMBER -> TextValue(physicalAddress?.street ?: "")
                ItemFieldType.AUTO_COMPLETE -> TextValue(physicalAddress?.houseNumber ?: "")
                ItemFieldType.GEO_LOCATION -> TextValue(physicalAddress?.postalCode ?: "")
                ItemFieldType.DATE_RANGE -> TextValue(physicalAddress?.city ?: "")
                ItemFieldType.EMAIL -> TextValue(physicalAddress?.email ?: "")
                ItemFieldType.TOGGLE -> FlagValue(true)
                ItemFieldType.SELECT -> TextValue(selectedCountry)
                ItemFieldType.PHONE -> TextValue(physicalAddress?.phone ?: "")
                // DATE uses the address's region code. Without one it uses the default region code
                // from the settings repository's current settings, so regionOf may still receive
                // null.
                ItemFieldType.DATE -> RegionValue(
                    fieldTypeUtil.regionOf(
                        physicalAddress?.regionCode
                            ?: fieldTypeUtil.settingsRepository.current().defaultRegion?.code
                    )
                )
                ItemFieldType.CHECKBOX -> TextValue(customFields.comment ?: "")
                ItemFieldType.RADIO_BUTTON -> FlagValue(true)
                ItemFieldType.LABEL -> ExtrasValue(customFields.extras)
            }
        return FieldModel(
            fieldType,
            isCustom,
            isRequired,
            maxLength,
            title,
            position,
            fieldData,
            null,
        )
    }

/**
 * The navigation screen in the compiled form app.actions.ActionRouter calls (the changed flags first). No
 * file gives its content: it shows its title key and a back button.
 */
@Suppress("UNUSED_PARAMETER")
fun NavScreen(changed: Int, viewModel: app.actions2.ActionViewModel, navController: androidx.navigation.NavController, composer: androidx.compose.runtime.Composer) {
    // The changed flags are passed on unchanged together with the name NavScreen. viewModel is
    // never read here.
    showPlainDestination("NavScreen", navController, composer, changed)
}
