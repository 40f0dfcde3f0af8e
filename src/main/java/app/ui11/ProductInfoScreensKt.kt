/*
 * Builds the product information screen and its reusable Compose pieces, and adds a few navigation
 * and parsing helpers. Each composable works straight on the Composer: it opens a restart group,
 * folds per-parameter change flags into a dirty word, skips when nothing changed, and registers a
 * restart lambda so it can re-run. ProductInfoScreen gets its view models and services, reads the
 * selected appliance and its OTA state, and launches the warranty effects. It then lays out a
 * top-bar screen around ProductInfoBody, with a box that holds two snackbar hosts. ScreenScaffold
 * turns its defaults bitmask into values and wires insets, back handling, tap-to-clear-focus and
 * app events into the scaffold. Remembered values are matched by call order inside each group, so
 * the sequence of remember-style blocks must stay fixed.
 */
@file:JvmName("ProductInfoScreensKt")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class)
package app.ui11

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.materialize
import kotlinx.coroutines.flow.asStateFlow
import androidx.navigation.NavController
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.lifecycle.viewmodel.CreationExtras

import actions.DashboardRoutes
import analytics.Feature
import app.actions2.ActionViewModel as AppliancesViewModel
import app.care.debugmenu.AppState
import backnav.BackPress
import callbacks.EmptyCallbacks
import cardui.AppCards
import cardui.CardPresets
import cards.CardStyle
import components.ApplianceLists
import components.Overlays
import components.Titles
import components.hasActiveAlert
import cooking.ApplianceFamily
import cooking.CookingAppliance
import theme.AppTheme as DesignSystem
import dimens.Dimens
import effects.ResumeFlagUpdater
import app.analytics.AnalyticsEvent
import flowstate.FlowStates
import groupinline.GroupInline
import groups.GroupedAppliance
import handlers.AppEventHandler
import infocards.InfoCardData
import infocards.TabItem
import infocards.TabsRestart
import injection.KoinInjection
import injection.scoped.ScopeInjection
import lambdas.ComposableRestart
import lambdas.RowContent
import lambdas.SaveNameAction
import layouts.ContentPadding
import layouts.ScreenLayout
import listitems.ContentSlot
import listitems.TrailingAction
import app.appliance.task.FeatureToggles
import app.connectivity2.LabelResolver as LanguageService
import app.analytics.AnalyticsTracker as Tracker
import localization.Translations
import app.appliance.model.Appliance
import notifications.PushNotification
import ota.ApplianceOtaState as OtaState
import ota.OtaStatus
import productinfo.LoadWarrantyEffect
import productinfo.ProductInfoRestart
import productinfo.WarrantyStateEffect
import scaffold.ClearFocusOnTap
import scaffold.ScaffoldBody
import scaffold.ScaffoldRestart
import scaffold.ScaffoldTopBar
import scaffold.ScreenScaffoldDefaults
import screencontent.NavigationOptions
import screencontent.ProductInfoBody
import scrolling.PinnedScroll
import spacing.ScreenSpacing
import surfaces.SurfaceVariant
import tabs.TabBackground
import tabs.TabSize
import app.api.Keys
import topbar.TitleStyle
import tracking.ScreenCatalog
import tracking.TrackingEvents
import care.scheduler.CookingNavigation
import care.scheduler.Effects
import care.scheduler.Snackbars
import common.Spacers
import care.scheduler.Tabs
import warranty.WarrantyAvailable
import warranty.WarrantyFailed
import warranty.WarrantyIdle
import warranty.WarrantyLoading
import warranty.WarrantyEventBase as WarrantyState
import warranty.WarrantyViewModel
import warrantyui.WarrantyBody

import com.datadog.android.rum.model.ActionEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import org.koin.viewmodel.resolveViewModel
import org.koin.viewmodel.defaultExtras
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

/**
 * Shows one of two info cards from the appliance's OTA state: an "update available" card with a
 * button that calls onClick, or an "up to date" card with no action.
 */
public fun FirmwareUpdateCard(state: OtaState?, labelResolver: LanguageService, onClick: () -> Unit, composer: Composer, changed: Int) {
    // Everything between this call and endRestartGroup is one restartable group; the returned
    // scope below re-invokes the function with the same arguments.
    composer.startRestartGroup(-2020580767)
    // Per-parameter change flags tracked by the composer.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(state)) 4 else 2) or changed else changed
    // Each parameter owns a three-bit slot (state at 0x6, labelResolver at 0x30, onClick at
    // 0x180); a value of 2, 16 or 128 means "same", 4, 32 or 256 means "different". A slot the
    // caller already filled is left untouched.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(labelResolver)) 32 else 16)
    }
    // 0x93 keeps the force bit and the "same" bit of the three slots; 146 means all three are the
    // same and recomposition is not forced. For example, a new state instance sets 4 instead of 2
    // in its slot, the masked value loses bit 1, and the body runs again.
    if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onClick)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
        // Reuses the previously emitted card unchanged.
        composer.skipToGroupEnd()
    } else {
        val cardData: InfoCardData
        // A null state, an active alert or any status other than READY_TO_UPDATE all fall through
        // to the up-to-date card, so no OTA data shows "up to date".
        if (state != null && !state.hasActiveAlert() && state.status == OtaStatus.READY_TO_UPDATE) {
            // Only this branch wires onClick, and its button variant follows the firmware progress
            // flag.
            cardData = InfoCardData(
                title = Translations.getString2(Keys.textKey("UpdateAvailable_Title")),
                subtitle = Translations.getString2(Keys.textKey("UpdateNow_BugImprovements")),
                buttonTitle = Translations.getString2(Keys.textKey("Next_Button")),
                iconClickable = false,
                customIconRes = 2131165976,
                buttonVariant = state.firmware.progress.showProgress,
                onClick = onClick,
                secondaryAction = null
            )
        } else {
            // Uses InfoCardData's defaults for every field not named here, so this card carries no
            // button callback.
            cardData = InfoCardData(
                title = Translations.getString2(Keys.textKey("Firmware_UptoDate_Title")),
                subtitle = Translations.getString2(Keys.textKey("Firmware_UptoDate_Body")),
                customIconRes = 2131165754
            )
        }
        // The test tag is the handle UI tests use to find this card, so renaming it breaks them.
        val modifier = Modifier.testTag("CalneTecView update card")
        // Adds 16dp above the card; the trailing 0 and 4 are the change and default flags handed
        // to infoCard.
        InfoCards.infoCard(modifier.padding(top = androidx.compose.ui.unit.Dp(16f)), cardData, null, composer, 0, 4)
    }
    // The restart lambda captures the original changed word and the three arguments so a later
    // recomposition replays this exact call.
    composer.endRestartGroup()?.updateScope(ComposableRestart(changed, 25, state, labelResolver, onClick))
}

/**
 * Composes the product information screen for the appliance selected in the app state, and renders
 * nothing when none is selected.
 */
public fun ProductInfoScreen(viewModel: AppliancesViewModel, warrantyViewModel: WarrantyViewModel?, navController: NavController, openWarrantyDetails: Function1<*, *>, composer: Composer, changed: Int) {
    composer.startRestartGroup(1825716574)
    // viewModel, navController and openWarrantyDetails are compared by instance; a different
    // object marks their slot "different".
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
    // warrantyViewModel's slot is always marked "same", so a new instance from the caller never
    // triggers recomposition on its own.
    if ((changed and 0x30) == 0) {
        dirty = dirty or 0x10
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(navController)) 256 else 128)
    }
    // Starts as the argument and is replaced when the default block below runs, so the restart
    // scope always receives the instance that was actually used.
    var resolvedWarrantyViewModel = warrantyViewModel
    // 0x493 selects the force bit and the "same" bits of the four slots; 1170 means all four are
    // unchanged and nothing forces a re-run.
    if (((if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(openWarrantyDetails)) 2048 else 1024) else dirty) and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // When the caller flags a recomposition and the defaults are still valid, the values from
        // the earlier pass are kept and no new lookup happens.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
        } else {
            // This replaceable group wraps the Koin view-model lookup so its slots stay apart from
            // those that follow.
            composer.startReplaceableGroup(-1614864554)
            // A Composable reached without a ViewModelStoreOwner fails here with an
            // IllegalStateException rather than making a view model with no owner.
            val owner = adapters.ComposeBridge.currentViewModelStoreOwner(composer, 0)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: CreationExtras = defaultExtras(owner)
            val koinScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
            // Resolving through the owner's viewModelStore means repeated calls for the same owner
            // return the stored WarrantyViewModel instead of a new one.
            val model = resolveViewModel(WarrantyViewModel::class, owner.viewModelStore, null, extras, null, koinScope, null)
            composer.endReplaceableGroup()
            // On this path the Koin-resolved instance is used in place of the passed
            // warrantyViewModel.
            resolvedWarrantyViewModel = model as WarrantyViewModel
        }
        // Closes the defaults group opened above (the compiled form's pair of startDefaults).
        composer.endDefaults()
        // The language service is fetched from the injection scope once and remembered; the two
        // endReplaceGroup calls below must stay paired with this beginInject.
        val languageScope = KoinInjection.beginInject(composer, -1168520582, composer, 855681850)
        // A change of scope object invalidates the remembered service; the null key never changes,
        // so it only keeps the slot layout stable.
        val languageChanged = composer.changed(null) or composer.changed(languageScope)
        var languageValue = composer.rememberedValue()
        val empty = Composer.Empty
        // Composer.Empty marks a slot never written, which is the first composition.
        if (languageChanged || languageValue == empty) {
            languageValue = languageScope.get<Any?>(LanguageService::class, null, null)
            composer.updateRememberedValue(languageValue)
        }
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        // labelResolver is later both passed down and used as a key for the rename and warranty
        // effects.
        val labelResolver = languageValue as LanguageService
        // Feature toggles follow the same remember-once injection pattern, so the groups must
        // close in the same order.
        val togglesScope = ScopeInjection.beginInject(composer, -1168520582, composer, 855681850)
        val togglesChanged = composer.changed(null) or composer.changed(togglesScope)
        var togglesValue = composer.rememberedValue()
        if (togglesChanged || togglesValue == empty) {
            togglesValue = togglesScope.get<Any?>(FeatureToggles::class, null, null)
            composer.updateRememberedValue(togglesValue)
        }
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        val featureToggles = togglesValue as FeatureToggles
        // Collecting here ties recomposition to every emission of the warranty view model's state.
        val warrantyState = FlowStates.collectState(resolvedWarrantyViewModel, composer)
        // The store flow is collected on the main dispatcher, so each app state change recomposes
        // this screen.
        val allAppliances = adapters.ComposeBridge.collectAsState(viewModel.store.state.asStateFlow(), kotlinx.coroutines.Dispatchers.Main, composer, 0, 0)
        // current() on the selection gives the appliance the rest of the screen works on; null
        // means nothing is selected.
        val appliance = (allAppliances.value as AppState).applianceState.selection.current()
        // Nothing is shown until an appliance is selected.
        if (appliance == null) {
            // Returning early skips the normal end of the function, so the restart group is closed
            // here as well; without this call the Composer's groups would stay unbalanced.
            composer.endRestartGroup()?.updateScope(ProductInfoRestart(viewModel, resolvedWarrantyViewModel, navController, openWarrantyDetails, changed, 0))
            return
        }
        // OTA state is looked up by the appliance's own id, even for grouped appliances, while the
        // warranty below uses the group id.
        val ota = (allAppliances.value as AppState).otaState.byApplianceId.get(appliance.getId()) as OtaState?
        val applianceId = if (appliance is GroupedAppliance) appliance.groupId() else appliance.getId()
        val rememberedScope = composer.rememberedValue()
        // The coroutine scope is created once per composition and cancelled when this part of the
        // tree leaves; it is used to launch rename and warranty work.
        val navigator = ((if (rememberedScope == empty) CompositionScopedCoroutineScopeCanceller(androidx.compose.runtime.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext, composer)).also { composer.updateRememberedValue(it) } else rememberedScope) as CompositionScopedCoroutineScopeCanceller).coroutineScope
        // Two separate snackbar hosts are kept: this one gets the rename results, the second one
        // gets warranty errors.
        composer.startReplaceGroup(797600141)
        var snackbarValue = composer.rememberedValue()
        if (snackbarValue == empty) {
            snackbarValue = androidx.compose.material.SnackbarHostState()
            composer.updateRememberedValue(snackbarValue)
        }
        val snackbarHostState = snackbarValue as androidx.compose.material.SnackbarHostState
        composer.endReplaceGroup()
        // The error host is shown with the error flag set in the snackbar box below.
        composer.startReplaceGroup(797602253)
        var errorSnackbarValue = composer.rememberedValue()
        if (errorSnackbarValue == empty) {
            errorSnackbarValue = androidx.compose.material.SnackbarHostState()
            composer.updateRememberedValue(errorSnackbarValue)
        }
        val errorSnackbarHostState = errorSnackbarValue as androidx.compose.material.SnackbarHostState
        composer.endReplaceGroup()
        // Both screen_name and screen_class carry the same product information screen name.
        val screen = ScreenCatalog.productInformation
        val screenName = screen.screenName
        val params = mapOf("screen_name" to screenName, "screen_class" to screenName)
        // The screen_view event goes out on every composition that reaches this point; whether it
        // is sent again on recomposition depends on trackEvent.
        ScreenTracking.trackEvent(AnalyticsEvent(4, "screen_view", params), composer, 0)
        composer.startReplaceGroup(797606764)
        // The editable name starts as an empty string and is shared by the rename action and
        // ProductInfoBody, so both see the same text.
        var nameValue = composer.rememberedValue()
        if (nameValue == empty) {
            nameValue = androidx.compose.runtime.mutableStateOf("", androidx.compose.runtime.structuralEqualityPolicy())
            composer.updateRememberedValue(nameValue)
        }
        val nameState = nameValue as androidx.compose.runtime.MutableState<Any?>
        composer.endReplaceGroup()
        composer.startReplaceGroup(797609091)
        // The rename action is rebuilt only when the coroutine scope or label resolver changes;
        // the name and snackbar states are remembered, so they keep their identity.
        val renameChanged = composer.changedInstance(navigator) or composer.changedInstance(labelResolver)
        var renameValue = composer.rememberedValue()
        if (renameChanged || renameValue == empty) {
            renameValue = SaveNameAction(navigator, nameState, snackbarHostState, labelResolver)
            composer.updateRememberedValue(renameValue)
        }
        // onRename is later handed to ProductInfoBody; the unchecked cast relies on SaveNameAction
        // being a one-argument function.
        val onRename = renameValue as Function1<*, *>
        composer.endReplaceGroup()
        // This value is the LaunchedEffect key, so each new warranty state cancels the running
        // effect and starts it again.
        val warrantyValue = warrantyState.value as WarrantyState
        composer.startReplaceGroup(797623373)
        // The effect lambda is rebuilt when the view model, state holder, scope or resolver
        // changes; only a key change relaunches it.
        val effectChanged = composer.changedInstance(resolvedWarrantyViewModel) or composer.changed(warrantyState) or composer.changedInstance(navigator) or composer.changedInstance(labelResolver)
        var effectValue = composer.rememberedValue()
        if (effectChanged || effectValue == empty) {
            val effect = WarrantyStateEffect(resolvedWarrantyViewModel, navigator, warrantyState, errorSnackbarHostState, labelResolver, null)
            composer.updateRememberedValue(effect)
            effectValue = effect
        }
        val warrantyEffect = effectValue as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        // Runs WarrantyStateEffect with the error snackbar host, so warranty failures appear
        // there.
        adapters.ComposeBridge.LaunchedEffect(warrantyValue, warrantyEffect, composer, 0)
        // Keying on Unit launches the warranty load once, when this point first enters
        // composition.
        val unitKey = Unit
        composer.startReplaceGroup(797637326)
        // A new applianceId rebuilds the remembered lambda, but the Unit-keyed effect does not
        // start again for it.
        val loadChanged = composer.changedInstance(resolvedWarrantyViewModel) or composer.changed(applianceId)
        var loadValue = composer.rememberedValue()
        if (loadChanged || loadValue == empty) {
            loadValue = LoadWarrantyEffect(resolvedWarrantyViewModel, applianceId, null)
            composer.updateRememberedValue(loadValue)
        }
        val loadEffect = loadValue as Function2<Any?, Any?, Any?>
        composer.endReplaceGroup()
        // The warranty load is keyed by applianceId, which is the group id for grouped appliances.
        adapters.ComposeBridge.LaunchedEffect(unitKey, loadEffect, composer, 0)
        val scroll = PinnedScroll
        val titleStyle = TitleStyle.INLINE
        // The title string is remembered per label resolver under its own group key.
        val title = GroupInline.rememberTranslation(797652392, labelResolver, "MenuItem_ProductInformation", composer)
        // The back action is remembered per navController so the top bar does not see a new lambda
        // on every pass.
        val backChanged = composer.changedInstance(navController)
        var backValue = composer.rememberedValue()
        if (backChanged || backValue == empty) {
            // popBackStack's Boolean result is dropped through the Unit-returning function type.
            val back: () -> Unit = navController::popBackStack
            composer.updateRememberedValue(back)
            backValue = back
        }
        // The top bar back button gets the test tag used to find it in UI tests.
        val backAction = GroupInline.backAction(composer, false, backValue as () -> Unit, "TopNavBar back button", 4)
        // Both paddings come from the current theme spacing, so a theme change alters the content
        // insets.
        val horizontal = (DesignSystem.current.spacing as ScreenSpacing).horizontalPadding().value
        val vertical = (DesignSystem.current.spacing as ScreenSpacing).verticalPadding().value
        // PaddingValues takes start, top, end and bottom, so the horizontal value is used on both
        // sides.
        val contentPadding = PaddingValues(Dp(horizontal), Dp(vertical), Dp(horizontal), Dp(vertical))
        // The body lambda captures the toggles, OTA state, view models, ids, name state and rename
        // action; ProductInfoBody renders the screen content from them.
        ScreenLayout.topBarScreen(
            null, false, false, titleStyle, title, backAction, null, null, null, null, scroll,
            ContentPadding(contentPadding), null,
            androidx.compose.runtime.internal.composableLambda(composer, 1401435644, true, ProductInfoBody(featureToggles, ota, labelResolver, viewModel, resolvedWarrantyViewModel, openWarrantyDetails, applianceId, nameState, onRename, appliance)),
            null, null, composer, 3072, 3072, 54215
        )
        // Emits a Box that fills the screen and only hosts the two snackbars at its bottom center.
        val modifierCompanion = Modifier
        val fill: Modifier = Modifier.fillMaxSize()
        // TopStart alignment with propagateMinConstraints off, taken from the shared cache where
        // one exists.
        val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val boxModifier = composer.materialize(fill)
        val createNode = ComposeUiNode.Constructor
        // A new layout node is created on first insertion and reused on later passes; policy,
        // locals, key hash and modifier are then written into it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered one,
        // which avoids a node update on every pass.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
        val boxScope = androidx.compose.foundation.layout.BoxScopeInstance
        val bottomAlignment = Alignment.BottomCenter
        // Rename results appear here, aligned to the bottom center of the box.
        Snackbars.host(snackbarHostState, with(boxScope) { modifierCompanion.align(bottomAlignment) }, false, null, true, null, composer, 24966, 40)
        // The error host differs only in the third argument, set to true here.
        Snackbars.host(errorSnackbarHostState, with(boxScope) { modifierCompanion.align(bottomAlignment) }, true, null, true, null, composer, 24966, 40)
        // Closes the Box node; the overlay below is emitted after it as a sibling.
        composer.endNode()
        // The screen overlay is composed last on every non-skipped pass with a selected appliance.
        Overlays.screenOverlay(null, composer, 0)
    }
    // Registers restart with the resolved warranty view model, so a restart reuses it instead of
    // resolving again.
    composer.endRestartGroup()?.updateScope(ProductInfoRestart(viewModel, resolvedWarrantyViewModel, navController, openWarrantyDetails, changed, 1))
}

/**
 * Shows the warranty section only when the event is WarrantyAvailable; idle, loading and failed
 * states leave this spot empty.
 */
public fun WarrantyContent(warrantyEvent: WarrantyState, labelResolver: LanguageService, onClick: () -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(2005464721)
    // Change slots follow the same layout as FirmwareUpdateCard: event at 0x6, resolver at 0x30,
    // onClick at 0x180.
    var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(warrantyEvent)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(labelResolver)) 32 else 16)
    }
    // Idle, Loading and Failed fall through with nothing emitted, but the restart scope is still
    // registered.
    if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onClick)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else if (warrantyEvent !is WarrantyIdle && warrantyEvent !is WarrantyLoading && warrantyEvent !is WarrantyFailed) {
        // Any WarrantyEventBase subtype other than the four handled ones throws, so a new subtype
        // needs its own branch here.
        if (warrantyEvent !is WarrantyAvailable) {
            throw NoWhenBranchMatchedException()
        }
        // Emits a section title with 8dp vertical padding and then a card that holds WarrantyBody.
        val modifierCompanion = Modifier
        Titles.sectionTitle(
            modifierCompanion.padding(vertical = androidx.compose.ui.unit.Dp(8f)),
            Translations.getString2(Keys.textKey("Warranty_Title")),
            null,
            null,
            composer,
            0,
            12
        )
        // The card body captures the resolver, the available event and onClick, so a tap inside
        // WarrantyBody reaches the caller's callback.
        AppCards.card(
            null,
            CardStyle(CardPresets.standard, null, 6),
            false,
            androidx.compose.runtime.internal.composableLambda(composer, 575810799, true, WarrantyBody(labelResolver, warrantyEvent, onClick, 19)),
            composer,
            3072,
            5
        )
    }
    // Uses the same restart helper as FirmwareUpdateCard with a different selector value, so it
    // replays this function.
    composer.endRestartGroup()?.updateScope(ComposableRestart(changed, 26, warrantyEvent, labelResolver, onClick))
}

/**
 * Shows tab titles taken from items, the content of the selected item, and its footer when it has
 * one, all inside a rounded column on a surface background.
 */
public fun ProductTabs(modifier: Modifier, variant: SurfaceVariant, items: List<TabItem>, scrollable: Boolean, selectedIndex: Int, onTabSelected: (Int) -> Unit, composer: Composer, changed: Int) {
    composer.startRestartGroup(295255716)
    // 0x36 sets both low bits of the modifier and variant slots, so they count as unchanged
    // without being compared.
    val flags = changed or 0x36
    // items is compared by instance, and the scrollable slot is also set so it never counts as
    // changed.
    var dirty = (if ((changed and 0x180) == 0) flags or (if (composer.changedInstance(items)) 256 else 128) else flags) or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(selectedIndex)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTabSelected)) 131072 else 65536)
    }
    var resolvedModifier = modifier
    var resolvedVariant = variant
    var resolvedScrollable = scrollable
    // 0x12493 picks the force bit plus the "same" bit of six slots; 74898 means all are unchanged.
    if ((0x12493 and dirty) == 74898 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val modifierCompanion = Modifier
        resolvedVariant = SurfaceVariant.OnSurface
        val background: Long
        // Both branches read a color from the theme inside their own replace group, so switching
        // variant keeps the slot layout separate.
        when (resolvedVariant) {
            SurfaceVariant.OnBackground -> {
                composer.startReplaceGroup(-1072273071)
                // The packed color is turned into a Long here and back into a ULong below; the
                // bits survive both conversions.
                background = DesignSystem.colors(composer).background().value.toLong()
                composer.endReplaceGroup()
            }
            SurfaceVariant.OnSurface -> {
                composer.startReplaceGroup(-1072271310)
                background = DesignSystem.colors(composer).surface().value.toLong()
                composer.endReplaceGroup()
            }
            else -> { composer.startReplaceGroup(-1072274993); composer.endReplaceGroup(); throw NoWhenBranchMatchedException() }
        }
        // The corner radius comes from the shared medium radius.
        val shape = RoundedCornerShape(Dp(Dimens.radii.medium()))
        // Titles keep the order of items, so tab index i always refers to items[i].
        val titles = items.map { it.title }
        // selectedIndex must lie within items; an empty list or an index out of range throws here
        // before anything is emitted.
        val selectedItem = adapters.ComposeBridge.rememberUpdatedState(items.get(selectedIndex), composer, 0)
        // Clipping before the background keeps the fill inside the rounded shape.
        val backgroundModifier = ModifierClips.clip(modifierCompanion, shape).background(androidx.compose.ui.graphics.Color(background.toULong()), RectangleShape)
        composer.startReplaceGroup(-1072258801)
        composer.endReplaceGroup()
        // The column takes the full available width at fraction 1.0.
        val columnModifier = ModifierSizes.fillWidth(backgroundModifier, 1.0f)
        val arrangement = Arrangement.Top
        val alignment = Alignment.Start
        // Top arrangement with start alignment; the footer column below reuses both.
        val columnPolicy = adapters.ComposeBridge.columnMeasurePolicy(arrangement, alignment, composer, 0)
        val keyHash = composer.compoundKeyHash
        val locals = composer.currentCompositionLocalMap
        val materialized = composer.materialize(columnModifier)
        val createNode = ComposeUiNode.Constructor
        // A node is created when first inserted and reused afterwards, and its policy, locals, key
        // hash and modifier are set in that order.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        val setPolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(locals, setLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(materialized, setModifier)
        // 16dp is used for the tab row padding and the footer padding and spacer; the 8dp gap sits
        // below the tabs.
        val spacing = 16f
        // The bottom padding is left at zero; the 8dp spacer below separates tabs from content.
        val tabsModifier = modifierCompanion.padding(start = androidx.compose.ui.unit.Dp(spacing), top = androidx.compose.ui.unit.Dp(spacing), end = androidx.compose.ui.unit.Dp(spacing))
        // Shifting by 6 moves a flag two slots up. onTabSelected sits in this function's sixth
        // slot (0x70000) and in tabRow's eighth (0x1c00000), so 0x70000 becomes 0x1c00000.
        val shifted = dirty shl 6
        // selectedIndex is the fifth argument in both functions, so its 0xe000 bits pass through
        // unshifted; 0x1801b0 marks the constant variant, background and size arguments as static.
        Tabs.tabRow(
            tabsModifier,
            SurfaceVariant.OnSurface,
            TabBackground.OnCard,
            titles,
            selectedIndex,
            true,
            TabSize.MEDIUM,
            onTabSelected,
            composer,
            (shifted and 0x1c00000) or ((0xe000 and dirty) or 0x1801b0 or (0x70000 and shifted)),
            0
        )
        // The 8dp spacer and horizontal padding set the tab content apart from the tab row.
        val gap = 8f
        Spacers.vertical(gap, composer, 0)
        // Renders the latest selected item's content through the updated-state holder, so a
        // changed item list is shown without re-keying.
        TabPages.tabBody(
            null,
            modifierCompanion.padding(horizontal = androidx.compose.ui.unit.Dp(gap)),
            modifierCompanion.padding(horizontal = androidx.compose.ui.unit.Dp(gap)),
            null,
            false,
            (selectedItem.value as TabItem).content,
            0,
            composer,
            0,
            89
        )
        // A null footer emits nothing besides the empty replace group.
        val footer = (selectedItem.value as TabItem).footer
        // The replace group holds the conditional footer column, so its presence can toggle
        // without shifting later slots.
        composer.startReplaceGroup(-252933371)
        // The footer column is padded 16dp on every side and starts with a 16dp spacer before the
        // footer content.
        if (footer != null) {
            val footerModifier = modifierCompanion.padding(androidx.compose.ui.unit.Dp(spacing))
            // The footer column reuses the outer node constructor and setters, and its own key
            // hash check works the same way.
            val footerPolicy = adapters.ComposeBridge.columnMeasurePolicy(arrangement, alignment, composer, 0)
            val footerKeyHash = composer.compoundKeyHash
            val footerLocals = composer.currentCompositionLocalMap
            val footerMaterialized = composer.materialize(footerModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(footerPolicy, setPolicy)
            Updater<ComposeUiNode>(composer).set(footerLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                composer.updateRememberedValue(footerKeyHash); composer.apply(footerKeyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(footerMaterialized, setModifier)
            Spacers.vertical(spacing, composer, 0)
            // The footer is a composable function called with this composer and no change flags.
            footer.invoke(composer, 0)
            composer.endNode()
        }
        composer.endReplaceGroup()
        // Closes the outer column node opened before the tab row.
        composer.endNode()
        resolvedModifier = modifierCompanion
        resolvedScrollable = true
    }
    // The restart scope receives the resolved modifier, variant and scrollable values together
    // with the original changed word.
    composer.endRestartGroup()?.updateScope(TabsRestart(resolvedModifier, resolvedVariant, items, resolvedScrollable, selectedIndex, onTabSelected, changed))
}

/**
 * Shared screen scaffold that turns a defaults bitmask into parameter values and wires insets,
 * back handling, focus clearing and app events around ScaffoldCompiled.
 */
public fun ScreenScaffold(
    modifier: Modifier,
    navController: NavController?,
    viewModel: AppliancesViewModel,
    topBar: Function2<*, *, *>,
    fullScreen: Boolean,
    padContent: Boolean,
    bottomBar: Function2<*, *, *>,
    scrollable: Boolean,
    background: SurfaceVariant,
    contentBackground: SurfaceVariant,
    snackbarHostState: androidx.compose.material.SnackbarHostState?,
    onSnackbarDismiss: () -> Unit,
    showLoading: Boolean,
    showOfflineBanner: Boolean,
    showUpdateBanner: Boolean,
    showAlertBanner: Boolean,
    onBack: (() -> Unit)?,
    drawBehindStatusBar: Boolean,
    content: androidx.compose.runtime.internal.ComposableLambda,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    // changed covers the first ten parameters and changed1 the rest; in defaults, bit i marks
    // parameter i as left to its default.
    composer.startRestartGroup(-385083431)
    // These hold the values actually used; the restart scope receives them so a restart does not
    // run the default logic again.
    var resolvedModifier = modifier
    var resolvedNav = navController
    var resolvedViewModel = viewModel
    var resolvedTopBar = topBar
    var resolvedFullScreen = fullScreen
    var resolvedPadContent = padContent
    var resolvedBottomBar = bottomBar
    var resolvedScrollable = scrollable
    var resolvedBackground = background
    var resolvedContentBackground = contentBackground
    var resolvedSnackbar = snackbarHostState
    var resolvedOnDismiss = onSnackbarDismiss
    var resolvedShowLoading = showLoading
    var resolvedShowOffline = showOfflineBanner
    var resolvedShowUpdate = showUpdateBanner
    var resolvedShowAlert = showAlertBanner
    var resolvedOnBack = onBack
    var resolvedDrawBehind = drawBehindStatusBar
    // Bit 0 of defaults is the modifier; a defaulted slot is marked static because its value comes
    // from here.
    val modifierDefault = defaults and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    // Bit 1 of defaults is navController, which defaults to null.
    val navDefault = 2 and defaults
    if (navDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(navController)) 32 else 16)
    }
    // The viewModel slot is set to "same" and never compared.
    if ((changed and 0x180) == 0) {
        dirty = dirty or 0x80
    }
    val topBarDefault = defaults and 8
    if (topBarDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(topBar)) 2048 else 1024)
    }
    val fullScreenDefault = defaults and 0x10
    if (fullScreenDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(fullScreen)) 16384 else 8192)
    }
    // dirtyAll continues the first flag word from padContent on; bit 0x20 of defaults is
    // padContent.
    var dirtyAll = dirty
    if ((defaults and 0x20) != 0) {
        dirtyAll = dirtyAll or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirtyAll = dirtyAll or (if (composer.changed(padContent)) 131072 else 65536)
    }
    val bottomBarDefault = defaults and 0x40
    if (bottomBarDefault != 0) {
        dirtyAll = dirtyAll or 0x180000
    } else if ((0x180000 and changed) == 0) {
        dirtyAll = dirtyAll or (if (composer.changedInstance(bottomBar)) 1048576 else 524288)
    }
    val scrollableDefault = defaults and 0x80
    if (scrollableDefault != 0) {
        dirtyAll = dirtyAll or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirtyAll = dirtyAll or (if (composer.changed(scrollable)) 8388608 else 4194304)
    }
    val backgroundDefault = defaults and 0x100
    if (backgroundDefault != 0) {
        dirtyAll = dirtyAll or 0x6000000
    } else if ((changed and 0x6000000) == 0) {
        dirtyAll = dirtyAll or (if (composer.changed(background)) 67108864 else 33554432)
    }
    // contentBackground's slot is always compared, even when defaults bit 0x200 later replaces it
    // with the resolved background.
    if ((changed and 0x30000000) == 0) {
        dirtyAll = dirtyAll or (if (composer.changed(contentBackground)) 536870912 else 268435456)
    }
    // Slot 6 of the second flag word (0x180000) belongs to no parameter and is forced to "unchanged".
    var dirty1 = changed1 or 0x180000
    // The second word starts with snackbarHostState at 0x6 and goes on in parameter order.
    if ((changed1 and 6) == 0) {
        dirty1 = dirty1 or (if (composer.changed(snackbarHostState)) 4 else 2)
    }
    if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onSnackbarDismiss)) 32 else 16)
    }
    if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or (if (composer.changed(showLoading)) 256 else 128)
    }
    if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or (if (composer.changed(showOfflineBanner)) 2048 else 1024)
    }
    if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or (if (composer.changed(showUpdateBanner)) 16384 else 8192)
    }
    if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or (if (composer.changed(showAlertBanner)) 131072 else 65536)
    }
    val onBackDefault = defaults and 0x10000
    if (onBackDefault != 0) {
        dirty1 = dirty1 or 0xc00000
    } else if ((changed1 and 0xc00000) == 0) {
        dirty1 = dirty1 or (if (composer.changedInstance(onBack)) 8388608 else 4194304)
    }
    // drawBehindStatusBar and content take the top slots of the second word, at 0x6000000 and
    // 0x30000000.
    var dirty2 = dirty1
    if ((changed1 and 0x6000000) == 0) {
        dirty2 = dirty2 or (if (composer.changed(drawBehindStatusBar)) 67108864 else 33554432)
    }
    if ((changed1 and 0x30000000) == 0) {
        dirty2 = dirty2 or (if (composer.changedInstance(content)) 536870912 else 268435456)
    }
    // 0x12492493 selects the force bit and every slot's "same" bit; 306783378 means all ten slots
    // are unchanged, and both words must pass.
    if ((dirtyAll and 0x12492493) == 306783378 && (dirty2 and 0x12492493) == 306783378 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The defaults block either keeps earlier values on a forced restart or fills each
        // defaulted parameter in.
        composer.startDefaults()
        val empty = Composer.Empty
        val scaffoldFlags: Int
        // A forced restart with valid defaults skips the lookups and keeps the values passed in.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // The mask clears the viewModel and contentBackground slots, which are resolved here
            // and not taken from the caller.
            scaffoldFlags = dirtyAll and 0x8ffffc7f.toInt()
        } else {
            // Defaults are resolved in the order of the parameters, and later defaults may depend
            // on earlier ones.
            if (modifierDefault != 0) {
                resolvedModifier = Modifier
            }
            if (navDefault != 0) {
                resolvedNav = null
            }
            // The view model is resolved from Koin on this path whatever viewModel argument was
            // passed.
            composer.startReplaceableGroup(-1614864554)
            val owner = adapters.ComposeBridge.currentViewModelStoreOwner(composer, 0)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras: CreationExtras = defaultExtras(owner)
            val koinScope = adapters.ComposeBridge.currentKoinScope(composer, 0)
            val model = resolveViewModel(AppliancesViewModel::class, owner.viewModelStore, null, extras, null, koinScope, null)
            composer.endReplaceableGroup()
            // The cast assumes Koin returns the alias's class, which it was asked to resolve.
            resolvedViewModel = model as AppliancesViewModel
            // topBar and bottomBar defaults come from ScreenScaffoldDefaults.
            if (topBarDefault != 0) {
                resolvedTopBar = ScreenScaffoldDefaults.topBar
            }
            resolvedFullScreen = if (fullScreenDefault != 0) false else resolvedFullScreen
            if (bottomBarDefault != 0) {
                resolvedBottomBar = ScreenScaffoldDefaults.bottomBar
            }
            resolvedScrollable = if (scrollableDefault != 0) false else resolvedScrollable
            // background defaults to OnBackground and must be set before contentBackground, which
            // copies it.
            resolvedBackground = if (backgroundDefault != 0) SurfaceVariant.OnBackground else background
            // Same masking as on the skip path, so both paths hand the same flag layout to
            // ScaffoldCompiled.
            scaffoldFlags = dirtyAll and 0x8ffffc7f.toInt()
            composer.startReplaceGroup(891270311)
            // The no-op dismiss callback is remembered even when the caller supplies one, so the
            // slot count stays the same.
            var dismissValue = composer.rememberedValue()
            if (dismissValue == empty) {
                dismissValue = EmptyCallbacks(12)
                composer.updateRememberedValue(dismissValue)
            }
            // Bit 0x800 of defaults selects the remembered no-op for onSnackbarDismiss.
            resolvedOnDismiss = if ((defaults and 0x800) != 0) dismissValue as () -> Unit else resolvedOnDismiss
            composer.endReplaceGroup()
            // A defaulted onBack becomes null, which disables the BackHandler below.
            resolvedOnBack = if (onBackDefault != 0) null else onBack
            // With bit 0x200 set, contentBackground follows background; with bit 0x100 also set,
            // both are OnBackground.
            resolvedContentBackground = if ((defaults and 0x200) != 0) resolvedBackground else resolvedContentBackground
            // On the default path only the flags whose bit is set in defaults are reset.
            resolvedPadContent = if ((defaults and 0x20) != 0) true else resolvedPadContent
            // Bits 0x400 through 0x20000 reset the snackbar host to null and the banner, loading
            // and draw-behind flags to false.
            resolvedSnackbar = if ((defaults and 0x400) != 0) null else resolvedSnackbar
            resolvedShowLoading = if ((defaults and 0x1000) != 0) false else resolvedShowLoading
            resolvedShowOffline = if ((defaults and 0x2000) != 0) false else resolvedShowOffline
            resolvedShowUpdate = if ((defaults and 0x4000) != 0) false else resolvedShowUpdate
            resolvedShowAlert = if ((defaults and 0x8000) != 0) false else resolvedShowAlert
            resolvedDrawBehind = if ((defaults and 0x20000) != 0) false else resolvedDrawBehind
        }
        // From here the resolved values are used whether or not defaults were recomputed.
        composer.endDefaults()
        // This internal host is separate from the caller's snackbarHostState; AppEventHandler and
        // ScaffoldBody both receive it.
        composer.startReplaceGroup(891281796)
        var hostValue = composer.rememberedValue()
        if (hostValue == empty) {
            hostValue = androidx.compose.material.SnackbarHostState()
            composer.updateRememberedValue(hostValue)
        }
        val internalSnackbar = hostValue as androidx.compose.material.SnackbarHostState
        composer.endReplaceGroup()
        // The loading flag starts false and is written by AppEventHandler and read by
        // ScaffoldBody.
        composer.startReplaceGroup(891283974)
        var loadingValue = composer.rememberedValue()
        val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
        if (loadingValue == empty) {
            loadingValue = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
            composer.updateRememberedValue(loadingValue)
        }
        val loadingState = loadingValue as androidx.compose.runtime.MutableState<Any?>
        composer.endReplaceGroup()
        // The action state starts with a no-op callback and is shared the same way between the
        // event handler and the body.
        composer.startReplaceGroup(891286243)
        var actionValue = composer.rememberedValue()
        if (actionValue == empty) {
            actionValue = androidx.compose.runtime.mutableStateOf(EmptyCallbacks(12), androidx.compose.runtime.structuralEqualityPolicy())
            composer.updateRememberedValue(actionValue)
        }
        val actionState = actionValue as androidx.compose.runtime.MutableState<Any?>
        composer.endReplaceGroup()
        // The focus manager is read from the composition locals and used by the tap handler below.
        val focusManager = composer.consume(androidx.compose.ui.platform.LocalFocusManager) as androidx.compose.ui.focus.FocusManager
        // The resumed flag starts false and is written by ResumeFlagUpdater through the lifecycle
        // effect.
        composer.startReplaceGroup(891289670)
        var resumedValue = composer.rememberedValue()
        if (resumedValue == empty) {
            resumedValue = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
            composer.updateRememberedValue(resumedValue)
        }
        val resumedState = resumedValue as androidx.compose.runtime.MutableState<Any?>
        composer.endReplaceGroup()
        // Collected without a dispatcher; only the status bar part of the state goes to the top
        // bar.
        val statusBar = (adapters.ComposeBridge.collectAsState(resolvedViewModel.store.state.asStateFlow(), null, composer, 0, 1).value as AppState).statusBar
        // The analytics tracker comes from the injection scope with the same remember-once pattern
        // and paired group ends.
        val trackerScope = ScopeInjection.beginInject(composer, -1168520582, composer, 855681850)
        val nullChanged = composer.changed(null)
        val trackerChanged = composer.changed(trackerScope) or nullChanged
        var trackerValue = composer.rememberedValue()
        if (trackerChanged || trackerValue == empty) {
            trackerValue = trackerScope.get<Any?>(Tracker::class, null, null)
            composer.updateRememberedValue(trackerValue)
        }
        composer.endReplaceGroup()
        composer.endReplaceGroup()
        val tracker = trackerValue as Tracker
        // The lifecycle callback is remembered once, since resumedState is itself remembered.
        composer.startReplaceGroup(891297475)
        var resumeEffectValue = composer.rememberedValue()
        if (resumeEffectValue == empty) {
            resumeEffectValue = ResumeFlagUpdater(3, resumedState)
            composer.updateRememberedValue(resumeEffectValue)
        }
        val resumeEffect = resumeEffectValue as Function2<*, *, *>
        composer.endReplaceGroup()
        // The trailing 6 marks the effect argument as static.
        Effects.lifecycleEffect(resumeEffect, composer, 6)
        composer.startReplaceGroup(891300801)
        // The event handler is rebuilt when the view model, nav controller or tracker instance
        // changes.
        val eventsChanged = composer.changedInstance(resolvedViewModel) or composer.changedInstance(resolvedNav) or composer.changedInstance(tracker)
        var eventsValue = composer.rememberedValue()
        if (eventsChanged || eventsValue == empty) {
            // The handler receives the internal snackbar host and the loading and action states,
            // so events it handles can change what the scaffold shows.
            eventsValue = AppEventHandler(resolvedViewModel, resolvedNav, tracker, internalSnackbar, loadingState, actionState, null, 1)
            composer.updateRememberedValue(eventsValue)
        }
        val eventHandler = eventsValue as Function1<*, *>
        composer.endReplaceGroup()
        // eventEffect runs the current handler; a rebuilt handler is a new instance passed here.
        Effects.eventEffect(eventHandler, composer, 0)
        // System back is intercepted only when an onBack callback was resolved.
        val backEnabled = resolvedOnBack != null
        composer.startReplaceGroup(891332444)
        // 8388608 means onBack's slot reads "different"; a caller passing a new lambda rebuilds
        // BackPress, as does a new nav controller.
        val backChanged = ((dirty2 and 0x1c00000) == 8388608) or composer.changedInstance(resolvedNav)
        var backValue = composer.rememberedValue()
        if (backChanged || backValue == empty) {
            backValue = BackPress(resolvedOnBack, resolvedNav)
            composer.updateRememberedValue(backValue)
        }
        val backAction = backValue as () -> Unit
        composer.endReplaceGroup()
        // The handler calls BackPress, which gets both the callback and the nav controller.
        adapters.ComposeBridge.BackHandler(backEnabled, backAction, composer, 0, 0)
        // The "ScreenScaffold" test tag is on the outer modifier, before any inset padding.
        val tagged = resolvedModifier.testTag("ScreenScaffold")
        // Display cutout padding is applied first, then system bar padding on top of it.
        val insetModifier = tagged.windowInsetsPadding(adapters.ComposeBridge.displayCutout(composer, 0))
        // Horizontal and bottom system bar insets are always applied.
        val sides = WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom
        // Without drawing behind the status bar the top inset is applied as well.
        val limitedInsets = if (resolvedDrawBehind) {
            composer.startReplaceGroup(891344230)
            adapters.ComposeBridge.systemBars(composer, 0).only(sides)
        } else {
            composer.startReplaceGroup(891346302)
            adapters.ComposeBridge.systemBars(composer, 0).only(sides + WindowInsetsSides.Top)
        }
        composer.endReplaceGroup()
        // The combined inset modifier is what the tap handler and scaffold are built on.
        val paddedModifier = insetModifier.windowInsetsPadding(limitedInsets)
        val unitKey = Unit
        // The tap handler is remembered per focus manager, and pointerInput is keyed on Unit.
        composer.startReplaceGroup(891349312)
        val focusChanged = composer.changedInstance(focusManager)
        var pointerValue = composer.rememberedValue()
        if (focusChanged || pointerValue == empty) {
            pointerValue = ClearFocusOnTap(focusManager, null)
            composer.updateRememberedValue(pointerValue)
        }
        val pointerBlock = pointerValue as Function2<*, *, *>
        composer.endReplaceGroup()
        // The top bar lambda gets the full-screen flag, nav controller, status bar and banner
        // flags; the body lambda gets the content plus all resolved scaffold state.
        ScaffoldCompiled(
            paddedModifier.pointerInput(unitKey, pointerBlock as suspend PointerInputScope.() -> Unit),
            null,
            resolvedTopBar,
            androidx.compose.runtime.internal.composableLambda(composer, -1209378401, true, ScaffoldTopBar(resolvedFullScreen, resolvedNav, statusBar, resolvedShowOffline, resolvedShowUpdate, resolvedShowAlert)),
            null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
            androidx.compose.runtime.internal.composableLambda(composer, -1362554473, true, ScaffoldBody(
                    resolvedBackground, content, resolvedScrollable, resolvedPadContent, resolvedContentBackground,
                    resolvedSnackbar, internalSnackbar, resolvedBottomBar, resolvedShowLoading, resolvedOnDismiss,
                    loadingState, actionState
                )),
            composer,
            ((scaffoldFlags shr 3) and 0x380) or 0xc00,
            12582912
        )
    }
    // The restart scope gets every resolved value and the original flag words and defaults, so a
    // restart repeats this call with the same inputs.
    composer.endRestartGroup()?.updateScope(ScaffoldRestart(
        resolvedModifier, resolvedNav, resolvedViewModel, resolvedTopBar, resolvedFullScreen, resolvedPadContent,
        resolvedBottomBar, resolvedScrollable, resolvedBackground, resolvedContentBackground, resolvedSnackbar,
        resolvedOnDismiss, resolvedShowLoading, resolvedShowOffline, resolvedShowUpdate, resolvedShowAlert,
        resolvedOnBack, resolvedDrawBehind, content, changed, changed1, defaults
    ))
}

/**
 * Builds the content slot for a language row: a trailing action wired to onClick plus a composable
 * row body.
 */
public fun LanguageItem(languageService: LanguageService, onClick: () -> Unit, composer: Composer): ContentSlot {
    composer.startReplaceGroup(1338671275)
    val modifierCompanion = Modifier
    // onClick goes to both the trailing action and the row content, so either can start the same
    // action.
    val f = ContentSlot(
        TrailingAction(3, onClick, null),
        androidx.compose.runtime.internal.composableLambda(composer, -1126060791, true, RowContent(modifierCompanion, languageService, onClick, 26))
    )
    // The replace group keeps this lambda's slot apart from the caller's; the slot is returned
    // after the group closes.
    composer.endReplaceGroup()
    return f
}

/**
 * Turns a JSON object into a Datadog RUM ActionEvent.Synthetics, wrapping every parse failure in a
 * JsonParseException.
 */
private fun parseActionSynthetics(json: com.google.gson.JsonObject): ActionEvent.Synthetics {
    return try {
        // A missing "test_id" gives a null element, and reading it as a string throws
        // NullPointerException, which is wrapped below.
        val testId = json.get("test_id").asString
        val resultId = json.get("result_id").asString
        // "injected" is optional: an absent key gives a null flag.
        val injectedElement = json.get("injected")
        // A present value that is not a boolean primitive makes asBoolean throw, and that is
        // wrapped like the other failures.
        val injected = if (injectedElement == null) null else injectedElement.asBoolean
        ActionEvent.Synthetics(testId, resultId, injected)
    } catch (e: IllegalStateException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: NumberFormatException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: NullPointerException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: UnsupportedOperationException) {
        throw com.google.gson.JsonParseException("Unable to parse json into type Synthetics", e)
    }
}

/**
 * Opens the dashboard and the product details for an appliance; a null appliance does nothing.
 */
public fun openProductDetails(viewModel: AppliancesViewModel, navController: NavController, appliance: Appliance?) {
    if (appliance != null) {
        // The dashboard route is dispatched to the view model before any navigation, so the app
        // state points at this appliance first.
        val dashboardRoutes = DashboardRoutes(appliance.getId())
        viewModel.dispatch(dashboardRoutes)
        // The route is derived from the appliance; a null route leaves only the dispatch in
        // effect.
        val productDetailsRoute = ViewChartsAction.routeFor(appliance, null)
        // Navigates with a false flag and a trailing 6 passed to navigateTo.
        if (productDetailsRoute != null) {
            NavigationHelpers.navigateTo(navController, productDetailsRoute, false, 6)
        }
    }
}

/**
 * Acts only on notifications whose type equals "WelveViaPromotion" exactly. Any other type
 * returns at once.
 */
public suspend fun showWelveViaPromotion(viewModel: AppliancesViewModel, navController: NavController, notification: PushNotification, tracking: Tracker) {
    if (notification.data.type() != "WelveViaPromotion") {
        return
    }
    // Works on the current store snapshot, not a collected flow, so it sees the connected
    // appliances at call time.
    val state = ApplianceLists.connectedAppliances(viewModel.store.currentState() as AppState)
    // The promotion targets the first connected appliance of the ITEX family.
    val match = state?.firstOrNull { candidate ->
        val familyCode = candidate?.info()?.familyCode
        // Entries with no info or no family code are skipped, not treated as ITEX.
        familyCode != null && ApplianceFamily.fromCode(familyCode) == ApplianceFamily.ITEX
    }
    // Only the first ITEX match is checked; if it is not a CookingAppliance the function returns,
    // even when a later match is one.
    var connectedAppliance: CookingAppliance? = null
    if (match is CookingAppliance) {
        connectedAppliance = match
    }
    // No connected ITEX cooking appliance means no navigation and no tracking.
    if (connectedAppliance == null) {
        return
    }
    // Product details open first, so the cooking screen below is pushed on top of them.
    openProductDetails(viewModel, navController, connectedAppliance)
    val id = connectedAppliance.getId()
    val productType = connectedAppliance.productType().name
    val category = connectedAppliance.productLine().category
    // The appliance id, product type name and product line category are passed to openWelveVia.
    CookingNavigation.openWelveVia(navController, id, productType, category, true)
    // The feature-opened event is sent only after both navigations have been called.
    tracking.track(TrackingEvents.featureOpened(connectedAppliance.descriptor(), Feature.ASSISTED_COOKING))
}

/**
 * Navigates only when a controller is present; a null controller makes this a no-op.
 */
public fun navigateSafely(navController: NavController?, route: String?) {
    // The route is passed as given, together with NavigationOptions built from this controller.
    if (navController != null) {
        navController.navigate(route, NavigationOptions(navController, 7))
    }
}
