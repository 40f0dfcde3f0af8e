/*
 * Draws one of sixteen numbered composable bodies, or a fallback body, chosen by the integer kind,
 * using three captured values and the four arguments each caller passes. Each branch casts the
 * captured values and arguments to the types it expects, so a kind that does not match what was
 * captured fails with a ClassCastException at its first cast. Most branches follow the same order.
 * They read the Composer and its changed flags and skip when nothing changed; otherwise they build
 * or reuse remembered callbacks inside a replace group and pass them to a screen, sheet or panel
 * function. The composer's slot table is positional, so each branch must read remembered values
 * and open and close groups in the same order on every composition.
 */
package app.navigation4

import actions.ScreenActions
import about.AppInfo
import accounts.PageCards
import accounts.ProviderEntry
import analytics.EventTracker
import bottomsheet.SheetController
import callbacks.ActionCallback
import carousel.CarouselPage
import carousel.CarouselState
import carouselactions.PageCallback
import carouselnav.CarouselNavigator
import catalog.ProviderCatalog
import climate.ClimateState
import common.ScopeChecks
import controls.ControlState2 as ControlState
import deviceactions.DeviceCallback
import effects.SheetSync
import filters.LookupOptions
import handlers.DeferredCall
import app.care.debugmenu.AppState as HomeState
import kotlin.reflect.KFunction
import language.LanguageService
import language.LocaleManager
import core.TextResolver
import lookup.ItemRepository
import mainsheet.SheetModel
import navactions.LanguageAction
import navactions.NavigateBack
import app.navigation9.NavigationCallbacks as NavigateTo
import navactions.OpenItemEffect
import navactions.ReferenceAction
import navactions.TrackedNavigation
import panels.IngredientPanels
import panels.PagerPanels
import panels.ReviewPanels
import panels.SheetActions
import panels.ZonePanels
import recipe.RecipeHandler
import recipe.RecipeSheet
import recipe.RecipeState
import reorder.DragState
import restrictions.LimitedAppliance
import screens.AboutScreens
import screens.DeviceScreens
import screens.HelpScreens
import screens.LoadingScreens
import screens.ProviderScreens
import screens.RecipeSheets
import screens.SettingsScreens
import app.screens2.voiceInstructionSettings
import session.CurrentItemHolder
import settingsactions.SettingsCallback
import settingsactions.SettingsTrackedCallback
import shared.ComposeChecks
import sheetcontent.SheetContents
import sheets.ControlSheets
import sheets.RedirectScreens
import sheets.WelcomeScreens
import sheets.ZoneTexts
import sheetui.SheetLayouts
import sheets.SheetUiState
import app.text.TextKeys
import adapters.ComposeBridge
import zones.ZoneSheet
import zones.ZoneSummary
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

/**
 * Composable lambda bodies for navigation destinations, pagers and bottom sheets, selected by [kind].
 */
class ComposeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {

    /**
     * Builds a kind 12 instance and puts the navigation controller in first and the sheet
     * controller in second, which is the order branch 12 casts them in; passing them the other way
     * round would fail at that branch's first cast.
     */
    constructor(sheetController: SheetController, navController: NavController, tracker: EventTracker) :
        this(navController, sheetController, tracker, 12)

    /**
     * The casts to function types check only the Function interface, because generic arguments are
     * erased, so a lambda of the wrong shape fails only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // In every branch p3 is the Composer and p4 its changed flags. p1 and p2 vary: sheet
        // branches get a sheet-state setter and a Boolean, destination branches get a scope and a
        // back stack entry, and pager branches get a PagerScope and a page index.
        when (kind) {
            // Draws the expanded sheet from the controller in first, the sheet model in second and
            // the current value of the state held in third.
            0 -> {
                val setSheetState = p1 as (Boolean) -> Unit
                val visible = p2 as Boolean
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When bits 1 and 2 of changed are zero, the caller did not report whether
                // setSheetState changed, so the composer is asked and 4 (changed) or 2 (unchanged)
                // is merged in; otherwise the caller's bits are kept.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changedInstance(setSheetState)) 4 else 2) or changed
                } else {
                    changed
                }
                // Same step for visible in bits 4 and 5, merging 32 for changed and 16 for
                // unchanged.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(visible)) 32 else 16)
                }
                // Worked example: the caller passes 128 and both values are unchanged, so dirty is
                // 128 or 2 or 16 = 146, and 146 and 0x93 is 146, so the body is skipped when the
                // composer allows it. If visible changed, dirty is 162 and 162 and 0x93 is 130, so
                // the sheet is drawn again. Bit 0 set in changed also prevents the skip.
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state is read at this point, so the sheet receives the value current at
                    // this composition.
                    val uiState = (third as MutableState<*>).value as SheetUiState
                    val sheetModel = second as SheetModel
                    // Shifting dirty left by 9 moves the bits for setSheetState and visible from
                    // the first two three-bit slots to the fourth and fifth, which match their
                    // places in this call; the mask 0xfc00 keeps only those slots. For dirty 146
                    // the result is 0x2400: bit 1 becomes bit 10, bit 4 becomes bit 13 and bit 7
                    // is dropped.
                    SheetContents.ExpandedSheet(
                        first as NavController, sheetModel, uiState, setSheetState, visible, composer,
                        dirty shl 9 and 0xfc00
                    )
                }
            }

            // Draws the collapsed sheet. Only setSheetState is compared, because p2 is cast but
            // never read, so a change in it alone does not prevent the skip below.
            1 -> {
                val setSheetState = p1 as (Boolean) -> Unit
                p2 as Boolean
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(setSheetState)) 4 else 2)
                }
                // Skips when setSheetState is unchanged (2), bit 0 is clear and bit 7 is set. For
                // example, a caller passing 128 with an unchanged setter gives 130.
                if ((changed and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Moves setSheetState's slot from bits 1 to 3 up to bits 7 to 9, its third
                    // place in the call, and sets bits 10 and 11 in the slot for onDismiss. For
                    // changed 130 this gives 0x80 or 0xc00 = 0xc80.
                    val flags = changed shl 6 and 0x380 or 0xc00
                    val sheetModel = second as SheetModel
                    val onDismiss = third as Function1<*, *>
                    SheetContents.CollapsedSheet(first as NavController, sheetModel, setSheetState, onDismiss, composer, flags)
                }
            }

            2 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // Passes the flags, scope and entry, with their parameter names, to ComposeChecks
                // before anything is drawn; the scope and entry are not used after this.
                ComposeChecks.checkDestinationArgs(p4 as Number, scope, "\$this\$slideComposable", entry, "it")
                val appInfo = third as AppInfo
                AboutScreens.AboutScreen(first as NavHostController, second as SnackbarHostState, appInfo, composer, 48)
            }

            3 -> {
                val scope = p1 as AnimatedVisibilityScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                ScopeChecks.checkComposableArgs(p4 as Number, scope, "\$this\$composable", entry, "it")
                // third goes to HelpScreen as it is, without being remembered, so the same
                // captured callback arrives on every composition.
                HelpScreens.HelpScreen(first as NavHostController, second as SnackbarHostState, third as () -> Unit, composer, 48)
            }

            4 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                ComposeChecks.checkDestinationArgs(p4 as Number, scope, "\$this\$slideComposable", entry, "it")
                composer.startReplaceGroup(1053556698)
                val actions = first as ScreenActions
                val actionsChanged = composer.changedInstance(actions)
                // J returns the value stored at this slot. Composer.Empty marks an empty slot, so the
                // callback is built on first composition or when actions changes, and reused
                // otherwise.
                var remembered = composer.rememberedValue()
                if (actionsChanged || remembered === Composer.Empty) {
                    remembered = ActionCallback(actions, 9)
                    composer.updateRememberedValue(remembered)
                }
                val onStart = remembered as () -> Unit
                composer.endReplaceGroup()
                // The captured actions reach the screen twice: inside the remembered start
                // callback and directly as an argument.
                WelcomeScreens.WelcomeScreen(0, onStart, third as ReferenceAction, actions, second as NavHostController, composer)
            }

            5 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                ComposeChecks.checkDestinationArgs(p4 as Number, scope, "\$this\$slideComposable", entry, "it")
                // A missing profile gives an empty display name instead of null.
                val profile = ((third as MutableState<*>).value as HomeState).account.profile
                val displayName = profile?.displayName ?: ""
                // The provider list is fetched on every composition of this destination and is not
                // remembered.
                val list = (first as ProviderCatalog).entries()
                // Both callbacks sit in one replace group. The select callback is rebuilt when the
                // controller instance changes, and the back callback when
                // ComposeChecks.nextGroupChanged reports a change for the same controller, so both
                // follow navController.
                composer.startReplaceGroup(-836491722)
                val navController = second as NavHostController
                val navChanged = composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (navChanged || remembered === empty) {
                    remembered = NavigateTo(navController, 4)
                    composer.updateRememberedValue(remembered)
                }
                val onSelect = remembered as Function1<*, *>
                val backChanged = ComposeChecks.nextGroupChanged(-836479290, navController, composer, false)
                var rememberedBack = composer.rememberedValue()
                if (backChanged || rememberedBack === empty) {
                    rememberedBack = NavigateBack(navController, 10)
                    composer.updateRememberedValue(rememberedBack)
                }
                val onBack = rememberedBack as () -> Unit
                composer.endReplaceGroup()
                // The null and the trailing 0 fill the last optional argument and the flags.
                ProviderScreens.ProviderListScreen(list, displayName, onSelect, onBack, null, composer, 0)
            }

            6 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                val bundle = ComposeChecks.destinationArguments(
                    p4 as Number, scope, "\$this\$slideComposable", entry, "backStackEntry"
                )
                // Any missing piece leaves this destination empty, with no fallback screen: no
                // arguments, no providerId, no voice setting whose provider name equals that id,
                // or a null provider.
                if (bundle != null) {
                    val providerId = bundle.getString("providerId")
                    if (providerId != null) {
                        // The list is read from the current value of the state in third, so a
                        // setting added later is found on the next composition.
                        val providers = ((third as MutableState<*>).value as app.wellbeing.reducer.State).voiceInstructionSettings.list as Iterable<*>
                        // firstOrNull stops at the first match, so when provider names repeat,
                        // only the earliest setting is shown.
                        val found = providers.firstOrNull {
                            (it as app.navigation12.VoiceSetting).provider.name == providerId
                        } as app.navigation12.VoiceSetting?
                        if (found != null) {
                            val provider = found.provider
                            if (provider != null) {
                                app.compose3.ComposeLambdaBridges.voiceProviderScreen(
                                    provider, first as app.actions2.ActionViewModel, second as NavHostController, composer, 0
                                )
                            }
                        }
                    }
                }
            }

            7 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                ComposeChecks.checkDestinationArgs(p4 as Number, scope, "\$this\$slideComposable", entry, "it")
                // With no current item, this destination draws nothing.
                val device = (first as CurrentItemHolder).current()
                if (device != null) {
                    composer.startReplaceGroup(-6283560)
                    // When third is not an EventTracker, a new EventTracker is made at this
                    // composition and the reference callback is built around it.
                    val tracker = third as? EventTracker ?: EventTracker()
                    val trackerChanged = composer.changedInstance(tracker)
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (trackerChanged || remembered === empty) {
                        remembered = ReferenceAction(tracker, 12)
                        composer.updateRememberedValue(remembered)
                    }
                    // The remembered reference is kept as a KFunction and then used as a
                    // two-argument function for onEvent.
                    val reference = remembered as KFunction<*>
                    composer.endReplaceGroup()
                    val onEvent = reference as Function2<*, *, *>
                    // Items of type LimitedAppliance get fullAccess false; all other items get
                    // true.
                    val fullAccess = device !is LimitedAppliance
                    composer.startReplaceGroup(-6277322)
                    val deviceChanged = composer.changedInstance(device)
                    val navController = second as NavHostController
                    // The open callback captures both the device and the controller, so a new
                    // instance of either rebuilds it.
                    val changed = composer.changedInstance(navController) or deviceChanged
                    var rememberedOpen = composer.rememberedValue()
                    if (changed || rememberedOpen === empty) {
                        rememberedOpen = DeviceCallback(2, device, navController)
                        composer.updateRememberedValue(rememberedOpen)
                    }
                    val onOpen = rememberedOpen as () -> Unit
                    composer.endReplaceGroup()
                    DeviceScreens.DeviceScreen(null, navController, onEvent, device, fullAccess, onOpen, composer, 0)
                }
            }

            8 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                ComposeChecks.checkDestinationArgs(
                    p4 as Number, scope, "\$this\$slideComposable", entry, "\$unused\$var\$"
                )
                // As for kind 7, no current item means nothing is drawn, not even the firmware
                // update content.
                val device = (first as CurrentItemHolder).current()
                if (device != null) {
                    // The appliance whose firmware update runs, with the update state it reports.
                    app.ota.FirmwareUpdateRoutes.updating(device, composer, 0)
                    val options = LookupOptions(20)
                    val repository = second as ItemRepository
                    // A record found for the item leads to Redirect; a null record instead
                    // launches an effect that opens the item.
                    val record = repository.find(device, options)
                    val navController = third as NavHostController
                    if (record != null) {
                        composer.startReplaceGroup(-193733878)
                        RedirectScreens.Redirect(navController, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-193577700)
                        composer.startReplaceGroup(-6243158)
                        // The effect captures the controller, item and repository, so a new
                        // instance of any of them rebuilds it.
                        val changed = composer.changedInstance(navController) or composer.changedInstance(device) or composer.changedInstance(repository)
                        var remembered = composer.rememberedValue()
                        if (changed || remembered === Composer.Empty) {
                            remembered = OpenItemEffect(navController, device, repository, null)
                            composer.updateRememberedValue(remembered)
                        }
                        val effect = remembered as Function2<CoroutineScope, Continuation<Unit>, Any?>
                        composer.endReplaceGroup()
                        // The key passed here is record, which is always null in this branch.
                        ComposeBridge.LaunchedEffect(record as Any?, effect, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }

            // Draws a pager page. Only the page slot (bits 4 to 6) of the caller's flags is kept,
            // and bits 7 and 8 are added for the pages slot; for changed 0x30 the callee receives
            // 0x1b0.
            9 -> {
                p1 as PagerScope
                val page = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val pages = second as ArrayList<*>
                val onPageChange = third as Function1<*, *>
                PagerPanels.PagerPage(first as PagerState, page, pages, onPageChange, composer, changed and 0x70 or 0x180)
            }

            // Draws the control sheet. Its flag checks and skip rule match kind 0, with the same
            // example numbers.
            10 -> {
                val setSheetState = p1 as (Boolean) -> Unit
                val visible = p2 as Boolean
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changedInstance(setSheetState)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(visible)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val controlState = first as ControlState
                    val mode = controlState.mode
                    val actions = second as ScreenActions
                    val tracker = third as EventTracker
                    // Shifting left by 6 moves visible's bits 4 to 6 to bits 10 to 12, its fourth
                    // place in the call. Shifting left by 24 moves setSheetState's bits 1 to 3 to
                    // bits 25 to 27, its ninth place. For dirty 146 this gives 0x400 or 0x2000000.
                    ControlSheets.ControlSheet(
                        mode, actions, controlState.title, visible, tracker, controlState.options,
                        controlState.commands, controlState.warnings, setSheetState, composer,
                        dirty shl 6 and 0x1c00 or (dirty shl 24 and 0xe000000)
                    )
                }
            }

            // Draws a carousel page. p4 is converted but never tested, so this body never skips.
            11 -> {
                p1 as PagerScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                (p4 as Number).toInt()
                val carousel = first as CarouselState
                // Indexing the list throws IndexOutOfBoundsException when the pager asks for an
                // index at or past the end of pages.
                val page = carousel.pages[index] as CarouselPage
                // The selection's value is not passed on; only whether one exists is.
                val hasSelection = carousel.selection != null
                composer.startReplaceGroup(-1447157685)
                val actions = second as ScreenActions
                val actionsChanged = composer.changedInstance(actions)
                val navigator = third as CarouselNavigator
                // The click callback captures both actions and navigator, so a new instance of
                // either rebuilds it.
                val changed = actionsChanged or composer.changedInstance(navigator)
                var remembered = composer.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    remembered = PageCallback(actions, navigator, 3)
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                val label = carousel.label
                val enabled = carousel.enabled
                PageCards.show(page, carousel.config, label, hasSelection, enabled, onClick, composer, 0, 0)
            }

            // Draws the sheet body and scrim. visible is not forwarded as an argument; it is
            // pushed into the sheet controller instead.
            12 -> {
                val toggleSheet = p1 as (Boolean) -> Unit
                val visible = p2 as Boolean
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changedInstance(toggleSheet)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(visible)) 32 else 16)
                }
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val sheetController = second as SheetController
                    // This runs on every composition that is not skipped, before SheetBody and
                    // SheetScrim are called, so the controller already holds the new visibility
                    // when both are composed.
                    sheetController.setExpanded(visible)
                    val navController = first as NavController
                    val tracker = third as EventTracker
                    val controller = second as SheetController
                    // second is cast twice to the same controller, and that instance fills both
                    // controller places. Shifting left by 12 with mask 0xe000 moves toggleSheet's
                    // bits 1 to 3 to bits 13 to 15, its fifth place, and drops visible's slot; for
                    // dirty 146 this gives 0x2000.
                    SheetLayouts.SheetBody(
                        controller, navController, controller, tracker, toggleSheet, composer,
                        dirty shl 12 and 0xe000
                    )
                    // The scrim is composed after the body in the same group.
                    SheetLayouts.SheetScrim(sheetController, composer, 0)
                }
            }

            // Five remembered callbacks share one replace group. Each rememberedValue call moves
            // to the next slot, so reading them in a different order, or adding a conditional
            // remember between them, would give a callback another callback's stored value.
            13 -> {
                val scope = p1 as AnimatedContentScope
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                ComposeChecks.checkDestinationArgs(p4 as Number, scope, "\$this\$slideComposable", entry, "it")
                composer.startReplaceGroup(1722106089)
                val localeManager = second as LocaleManager
                val localeChanged = composer.changedInstance(localeManager)
                val navController = first as NavHostController
                val changed = localeChanged or composer.changedInstance(navController)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (changed || remembered === empty) {
                    // The language callback captures the locale manager and the controller, so a
                    // new instance of either rebuilds it.
                    remembered = LanguageAction(localeManager, navController, 1)
                    composer.updateRememberedValue(remembered)
                }
                val onLanguage = remembered as () -> Unit
                val backChanged = ComposeChecks.nextGroupChanged(1722109987, navController, composer, false)
                var rememberedBack = composer.rememberedValue()
                if (backChanged || rememberedBack === empty) {
                    rememberedBack = SettingsCallback(navController, 3)
                    composer.updateRememberedValue(rememberedBack)
                }
                val onBack = rememberedBack as () -> Unit
                val navChanged = ComposeChecks.nextGroupChanged(1722113891, navController, composer, false)
                val actions = third as ScreenActions
                // The navigate callback captures the controller and the actions, so a change to
                // either rebuilds it.
                val navigateChanged = navChanged or composer.changedInstance(actions)
                var rememberedNavigate = composer.rememberedValue()
                if (navigateChanged || rememberedNavigate === empty) {
                    rememberedNavigate = TrackedNavigation(navController, actions)
                    composer.updateRememberedValue(rememberedNavigate)
                }
                val onNavigate = rememberedNavigate as Function1<*, *>
                val primaryChanged =
                    ComposeChecks.nextGroupChanged(1722116923, navController, composer, false) or composer.changedInstance(actions)
                var rememberedPrimary = composer.rememberedValue()
                if (primaryChanged || rememberedPrimary === empty) {
                    // The same callback class is built with 9 here and 10 below. Each has its own
                    // slot, so the two are stored and rebuilt separately.
                    rememberedPrimary = SettingsTrackedCallback(navController, actions, 9)
                    composer.updateRememberedValue(rememberedPrimary)
                }
                val onPrimaryLink = rememberedPrimary as () -> Unit
                val secondaryChanged =
                    ComposeChecks.nextGroupChanged(1722120187, navController, composer, false) or composer.changedInstance(actions)
                var rememberedSecondary = composer.rememberedValue()
                if (secondaryChanged || rememberedSecondary === empty) {
                    rememberedSecondary = SettingsTrackedCallback(navController, actions, 10)
                    composer.updateRememberedValue(rememberedSecondary)
                }
                val onSecondaryLink = rememberedSecondary as () -> Unit
                composer.endReplaceGroup()
                // first is cast again here; it is the same object as navController above.
                SettingsScreens.SettingsScreen(
                    0, onLanguage, onBack, onPrimaryLink, onSecondaryLink, onNavigate, null,
                    first as NavHostController, composer
                )
            }

            // Draws the recipe sheet. The panel is chosen by recipeState.sheet, and an effect
            // keeps the sheet visibility in step with the state.
            14 -> {
                val setSheetState = p1 as (Boolean) -> Unit
                p2 as Boolean
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changedInstance(setSheetState)) 4 else 2)
                }
                if ((changed and 0x83) == 130 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val recipeState = first as RecipeState
                    // sheetVisible is read before the effect so that it can serve as the effect's
                    // key.
                    val sheetVisible = recipeState.sheetVisible
                    composer.startReplaceGroup(1152177613)
                    // 4 means the caller reported setSheetState as changed
                    val sheetStateBits = changed and 0xe
                    // The sync effect is rebuilt when the caller reports a changed setter or the
                    // recipe state instance changes.
                    val syncChanged = (sheetStateBits == 4) or composer.changedInstance(recipeState)
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (syncChanged || remembered === empty) {
                        remembered = SheetSync(setSheetState, recipeState, null)
                        composer.updateRememberedValue(remembered)
                    }
                    val syncEffect = remembered as Function2<CoroutineScope, Continuation<Unit>, Any?>
                    composer.endReplaceGroup()
                    // A new sheetVisible value gives the effect a new key.
                    ComposeBridge.LaunchedEffect(sheetVisible, syncEffect, composer, 0)
                    // RECIPE_REVIEW, ADD_WATER and STEP_INGREDIENTS each draw a panel in their own
                    // group. NONE draws nothing and asks for the sheet to be hidden. Any other
                    // value goes to ComposeChecks.missingBranch, and its result is thrown.
                    when (recipeState.sheet) {
                        RecipeSheet.RECIPE_REVIEW -> {
                            composer.startReplaceGroup(1152183972)
                            ReviewPanels.RecipeReview(
                                0, second as LanguageService, third as RecipeHandler, recipeState, composer
                            )
                            composer.endReplaceGroup()
                        }

                        RecipeSheet.ADD_WATER -> {
                            composer.startReplaceGroup(1152187498)
                            val title = recipeState.waterAmount.formatted()
                            RecipeSheets.AddWaterSheet(0, recipeState.waterLevel, title, composer, recipeState.waterStep)
                            composer.endReplaceGroup()
                        }

                        RecipeSheet.STEP_INGREDIENTS -> {
                            composer.startReplaceGroup(1152197380)
                            composer.startReplaceGroup(1152203190)
                            // The close callback captures only the setter, so only the setter's
                            // change bits decide whether it is rebuilt.
                            val sheetChanged = sheetStateBits == 4
                            var rememberedClose = composer.rememberedValue()
                            if (sheetChanged || rememberedClose === empty) {
                                rememberedClose = DeferredCall(27, setSheetState)
                                composer.updateRememberedValue(rememberedClose)
                            }
                            val onClose = rememberedClose as () -> Unit
                            composer.endReplaceGroup()
                            IngredientPanels.StepIngredients(
                                recipeState.ingredients, recipeState.stepIndex, onClose, composer, 0
                            )
                            composer.endReplaceGroup()
                        }

                        RecipeSheet.NONE -> {
                            composer.startReplaceGroup(1152206482)
                            composer.endReplaceGroup()
                            // The empty group is opened and closed before the call, so this branch
                            // still leaves a group in the slot table. The sheet is then hidden
                            // during composition.
                            SheetActions.setVisible(setSheetState, false)
                        }

                        else -> throw ComposeChecks.missingBranch(1152181944, composer, false)
                    }
                }
            }

            // Forwards to the composable lambda held in first, passing second, isDragging and the
            // drag state in third.
            15 -> {
                p1 as BoxScope
                val isDragging = p2 as Boolean
                val composer = p3 as Composer
                var changed = (p4 as Number).toInt()
                // Only isDragging is compared; the BoxScope receiver is cast and ignored.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changed(isDragging)) 32 else 16)
                }
                // Worked example: a caller passing 128 with isDragging unchanged gives 144, which
                // matches, so the body is skipped. If isDragging changed, the value is 160, and
                // 160 and 0x91 is 128, so the inner lambda runs.
                if ((changed and 0x91) == 144 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only isDragging's slot, bits 4 to 6, is passed on. isDragging is also the
                    // second argument of the inner call, so the slot needs no shift.
                    val draggingBits = changed and 0x70
                    val dragState = third as DragState
                    (first as ComposableLambda).invoke(second, isDragging, dragState, composer, draggingBits)
                }
            }

            else -> {
                // Every kind not listed above lands here, including 16 and negative values.
                // Neither parameter is read, so the skip depends only on bit 0 being clear and bit
                // 7 being set.
                p1 as Function1<*, *>
                p2 as Boolean
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                if ((changed and 0x81) == 128 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val climate = first as ClimateState
                    val loading = climate.loading
                    val languageService = second as LanguageService
                    // While the climate state is loading, the loading sheet is drawn in place of
                    // the zone details.
                    if (loading) {
                        composer.startReplaceGroup(127040688)
                        LoadingScreens.LoadingSheet(languageService, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(127043166)
                        // The selected sheet is read from the current value of the state in third.
                        val sheet = (third as MutableState<*>).value as ZoneSheet
                        // The four zone cases build the same summary, each from its own zone. FAN
                        // builds it from the fan. Any other sheet value gives a summary of seven
                        // empty strings.
                        val summary = when (sheet) {
                            ZoneSheet.ZONE1 -> {
                                val zone = climate.zone1
                                val name = zone.name
                                val label = ZoneTexts.zoneLabel(zone, languageService)
                                val state = ZoneTexts.zoneState(climate, zone)
                                val description = ZoneTexts.zoneDescription(climate, zone, languageService)
                                val status = zone.status
                                val caption = climate.zoneCaption
                                val subtitle = climate.subtitle
                                ZoneSummary(name, caption, status, subtitle, label, state, description)
                            }

                            ZoneSheet.ZONE2 -> {
                                val zone = climate.zone2
                                val name = zone.name
                                val label = ZoneTexts.zoneLabel(zone, languageService)
                                val state = ZoneTexts.zoneState(climate, zone)
                                val description = ZoneTexts.zoneDescription(climate, zone, languageService)
                                val status = zone.status
                                val caption = climate.zoneCaption
                                val subtitle = climate.subtitle
                                ZoneSummary(name, caption, status, subtitle, label, state, description)
                            }

                            ZoneSheet.ZONE3 -> {
                                val zone = climate.zone3
                                val name = zone.name
                                val label = ZoneTexts.zoneLabel(zone, languageService)
                                val state = ZoneTexts.zoneState(climate, zone)
                                val description = ZoneTexts.zoneDescription(climate, zone, languageService)
                                val status = zone.status
                                val caption = climate.zoneCaption
                                val subtitle = climate.subtitle
                                ZoneSummary(name, caption, status, subtitle, label, state, description)
                            }

                            ZoneSheet.ZONE4 -> {
                                val zone = climate.zone4
                                val name = zone.name
                                val label = ZoneTexts.zoneLabel(zone, languageService)
                                val state = ZoneTexts.zoneState(climate, zone)
                                val description = ZoneTexts.zoneDescription(climate, zone, languageService)
                                val status = zone.status
                                val caption = climate.zoneCaption
                                val subtitle = climate.subtitle
                                ZoneSummary(name, caption, status, subtitle, label, state, description)
                            }

                            ZoneSheet.FAN -> {
                                val fan = climate.fan
                                val name = fan.name
                                val speed = fan.speed
                                val speedLabel = ZoneTexts.fanSpeedLabel(speed, languageService, false)
                                val status = fan.status
                                // An empty fan status is shown as the resolved dash text;
                                // otherwise the status string is shown as it is.
                                val statusText = if (status.length == 0) {
                                    TextResolver.resolve(TextKeys.key("General_Dash"))
                                } else {
                                    status
                                }
                                val speedDescription = ZoneTexts.fanSpeedLabel(speed, languageService, true)
                                // Worked example: a fan caption of "Fan" and a speed description
                                // of "Level 2" give "Fan, Level 2".
                                val caption = StringBuilder().append(climate.fanCaption).append(", ").append(speedDescription).toString()
                                // The description text uses the resolved unavailable text for an
                                // empty status instead of the dash; for example, subtitle
                                // "Upstairs" with an empty status gives "Upstairs, " followed by
                                // that text.
                                val statusDescription = if (status.length == 0) {
                                    TextResolver.resolve(TextKeys.key("alttext_Unavailable"))
                                } else {
                                    status
                                }
                                val subtitleDescription = climate.subtitle + ", " + statusDescription
                                val fanCaption = climate.fanCaption
                                val subtitle = climate.subtitle
                                // The fan's values fill the zone summary's places in a different
                                // order: speedLabel goes where zones put status, statusText where
                                // zones put the label, and the combined caption where zones put
                                // the state.
                                ZoneSummary(
                                    name, fanCaption, speedLabel, subtitle, statusText, caption, subtitleDescription
                                )
                            }

                            else -> ZoneSummary("", "", "", "", "", "", "")
                        }
                        ZonePanels.ZoneDetails(summary, composer, 0)
                        composer.endReplaceGroup()
                    }
                }
            }
        }
        // Every branch works only through its calls on the composer, so the result is always Unit.
        return Unit
    }
}
