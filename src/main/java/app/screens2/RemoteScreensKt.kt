/*
 * Builds Compose screens and sections from a view model's state: a where-to-clean column, a
 * steps-indicator panel, an appliance mode panel, and selector sections for cleaning mode and mop
 * level. It also has two plain helpers: one extends an error-code list and one resolves a
 * ViewModel through Koin. Each composable opens a restart group and folds per-parameter change
 * bits into a mask. When nothing changed and the composer allows it, the composable skips;
 * otherwise it emits its content, then registers a restart lambda that re-invokes it with the
 * original arguments. Selection listeners are remembered in the composition and rebuilt only when
 * the inputs they capture change, and resolveViewModel supplies the default view model of
 * showStepsIndicatorScreen.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, org.koin.core.annotation.KoinInternalApi::class)

@file:JvmName("RemoteScreensKt")
package app.screens2

import adapters.ComposeBridge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.factory.KoinViewModelFactory
import app.actions2.ActionViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import cleaning.Alignment as ApplianceLevel
import cleaning.ApplianceWrapper
import appliance.CleaningMode
import app.settings.items.PresetSelectionListener
import cards.ButtonBar
import cards.CardDefaults
import cards.CardStyle
import colors.SurfaceColor
import controls.TopBarActions
import app.appliance.model.ApplianceType
import app.dispatch4.ActionDispatcher2
import app.connectivity.ErrorActionResolver
import analyticsscreens.AnalyticsScreens
import app.errors2.ErrorInfo
import app.analytics.AnalyticsEvent
import app.api.Keys
import kotlin.reflect.KClass
import app.connectivity2.LabelResolver
import labels.Labels
import app.map.ConnectionState
import androidx.navigation.NavController
import options.OptionItem
import app.ui5.CustomInsets
import app.ui5.DefaultInsets
import app.screens2.RemotePanelKt as PanelKt
import app.setup.ProgressState
import org.koin.core.qualifier.Qualifier
import app.ui7.DelegatingAction
import app.settings.items.ButtonRowContent as ModeScreenRestart
import remotecontent.ModeSelectionRestart
import remotecontent.MopLevelSelectionCallback
import remotecontent.MoppingRestart
import app.settings.items.OptionSelectionCallback
import app.settings.items.WheretoCleanContent
import restarts.WhereToCleanRestart
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.device.ui.DeviceSectionContent2 as DeviceSectionContent
import selection.SelectorConfig
import app.options.SelectorOption
import app.options.SelectorOptions
import settings.SettingsMapper
import cleaning.lorlaTor
import app.ui11.provisioningState
import settings.SettingsSectionKt
import setupsteps.StepsScreenRestart
import app.remote.ui.ComposeContentLambda
import app.display.mode.HighPowerMode
import theme.AppTheme
import toolbar.NavigationAction
import topbar.TopBarType
import app.ui11.AppText
import app.ui11.ComposeUiKt
import widgets.ScreenTracking
import app.ui5.DefaultInsets.INSTANCE as DefaultInsets
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode

/**
 * Emits a full-size column, padded at the top by the section spacing, that holds a header text and
 * a button bar. The button bar's content lambda captures strings, connection, viewModel, state and
 * applianceId.
 */
fun showWhereToCleanScreen(
    state: ApplianceWrapper,
    applianceId: Int,
    connection: ConnectionState?,
    viewModel: ActionViewModel,
    strings: LabelResolver,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-749401417)
    var paramsIndex = changed
    // Each parameter owns a three-bit slot of the change mask, starting at bit 1. When the caller
    // left a slot unsettled (its low two bits are zero), the composer is asked, and the slot gets
    // 0x4 for a changed value or 0x2 for an unchanged one. For example, a new applianceId sets
    // 0x20 in the second slot.
    if ((changed and 0x6) == 0) {
        paramsIndex = changed or (if (composer.changedInstance(state)) 0x4 else 0x2)
    }
    if ((changed and 0x30) == 0) {
        paramsIndex = paramsIndex or (if (composer.changed(applianceId)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        paramsIndex = paramsIndex or (if (composer.changedInstance(connection)) 0x100 else 0x80)
    }
    if ((changed and 0xc00) == 0) {
        paramsIndex = paramsIndex or (if (composer.changedInstance(viewModel)) 0x800 else 0x400)
    }
    if ((changed and 0x6000) == 0) {
        paramsIndex = paramsIndex or (if (composer.changedInstance(strings)) 0x4000 else 0x2000)
    }
    // Skipping needs bit 0 clear and the "unchanged" bit set in all five slots, which is
    // 0x2|0x10|0x80|0x400|0x2000 = 0x2492. Any slot marked changed forces the body to run even if
    // the composer could skip.
    if (!(((paramsIndex and 0x2493) == 0x2492) && composer.skipping)) {
        val boxModifier = Modifier
        val columnModifier = Modifier.fillMaxSize().padding(top = Dp(AppTheme.spacing.sectionSpacing))
        // The measure policy, compound key hash, composition locals and materialized modifier are
        // gathered before the node opens, because they are applied to it right after.
        val policy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        val composition = composer.compoundKeyHash
        val localMap = composer.currentCompositionLocalMap
        val baseModifier = composer.materialize(columnModifier)
        val applier = ComposeUiNode.Constructor
        // Emits the column layout node
        composer.startNode()
        // A new node is created only on first insertion. On later recompositions the existing node
        // is reused and only updated.
        if (composer.inserting) {
            composer.createNode(applier)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val keyHashSetter = ComposeUiNode.SetCompositeKeyHash
        // The key hash is pushed to the node only when it is new or differs from the remembered
        // one, so an unchanged hash costs no node update.
        if (composer.inserting || composer.rememberedValue() != composition) {
            composer.updateRememberedValue(composition)
            composer.apply(composition, keyHashSetter)
        }
        Updater<ComposeUiNode>(composer).set(baseModifier, ComposeUiNode.SetModifier)
        val headerModifier = boxModifier.padding(bottom = Dp(AppTheme.spacing.itemSpacing))
        AppText(headerModifier, Labels.resolve(Keys.keyOf("Remote_WheretoClean_Header")), null, AppTheme.typography.titleStyle, AppTheme.colors(composer).textPrimary, 0, 0.0f, 0.0, 0, 0, 0.0f, 0.0, composer, 0, 0, 4068)
        // The tracked composable lambda keeps a stable identity across recompositions while its
        // captured arguments are refreshed.
        ButtonBar.ButtonBarContent(null, CardStyle(CardDefaults.defaultCard, null, 6), false, composableLambda(composer, -550882658, true, WheretoCleanContent(strings, connection, viewModel, state, applianceId, 0)), composer, 3072, 5)
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    // The restart lambda receives the caller's original mask, not the computed one, so a restarted
    // run re-asks the composer about every parameter. No scope is registered when endRestartGroup
    // returns null.
    composer.endRestartGroup()?.updateScope(WhereToCleanRestart(state, applianceId, connection, viewModel, strings, changed))
}

/**
 * Shows a panel whose top bar, steps text and insets depend on whether the app state reports
 * provisioning. It optionally logs a screen event and passes onConfirm only into the panel
 * content. The qualifier argument is a defaults mask in which bit 0x4 means callback was omitted.
 */
fun showStepsIndicatorScreen(
    onBack: Function0<Unit>,
    onConfirm: Function0<Unit>,
    callback: Boolean,
    delegate: ActionViewModel?,
    composer: Composer,
    holder: Int,
    qualifier: Int
) {
    composer.startRestartGroup(1583695238)
    var paramsIndex = holder
    if ((holder and 0x6) == 0) {
        paramsIndex = holder or (if (composer.changedInstance(onBack)) 0x4 else 0x2)
    }
    if ((holder and 0x30) == 0) {
        paramsIndex = paramsIndex or (if (composer.changedInstance(onConfirm)) 0x20 else 0x10)
    }
    var isRemoteAttached = callback
    // An omitted callback gets slot value 0x180, so the flag is never reported as changed.
    // Otherwise the composer is consulted as for the other slots.
    val remoteAttachedDefault = qualifier and 0x4
    if (remoteAttachedDefault != 0) {
        paramsIndex = paramsIndex or 0x180
    } else if ((holder and 0x180) == 0) {
        paramsIndex = paramsIndex or (if (composer.changed(callback)) 0x100 else 0x80)
    }
    // The view model slot is marked unchanged without consulting the composer. Its real value is
    // settled by the default handling below.
    if ((holder and 0xc00) == 0) {
        paramsIndex = paramsIndex or 0x400
    }
    val currentViewModel: ActionViewModel?
    if (((paramsIndex and 0x493) == 0x492) && composer.skipping) {
        composer.skipToGroupEnd()
        currentViewModel = delegate
    } else {
        // startDefaults and endDefaults bracket default evaluation so the runtime can tell whether
        // stored defaults are still valid.
        composer.startDefaults()
        // Bit 0 of holder means defaults were already evaluated on an earlier run. In that case
        // the passed view model is kept, and clearing bits 0x1c00 resets the view model slot.
        if ((holder and 0x1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            paramsIndex = paramsIndex and 0x1c00.inv()
            currentViewModel = delegate
        } else {
            if (remoteAttachedDefault != 0) {
                isRemoteAttached = false
            }
            // Default view model taken from the current store owner
            composer.startReplaceableGroup(-1614864554)
            // Default resolution needs a ViewModelStoreOwner in the composition. Without one it
            // throws IllegalStateException instead of returning null.
            val viewModelStoreOwner = ComposeBridge.currentViewModelStoreOwner(composer, 0)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val creationExtras = defaultExtras(viewModelStoreOwner)
            val dependencyScope = ComposeBridge.currentKoinScope(composer, 0)
            // With no key and no qualifier, resolveViewModel falls back to the default
            // ViewModelProvider key. Repeated calls on the same store therefore return the same
            // ActionViewModel instance.
            val resolved = resolveViewModel(ActionViewModel::class, viewModelStoreOwner.viewModelStore, null, creationExtras, null, dependencyScope, null)
            composer.endReplaceGroup()
            currentViewModel = resolved as ActionViewModel
            paramsIndex = paramsIndex and 0x1c00.inv()
        }
        composer.endDefaults()
        val emptyLabelResolver = LabelResolver()
        // The non-null assertion throws if the caller skipped defaults while passing a null
        // delegate. The state flow is collected on the main dispatcher.
        val appState = ComposeBridge.collectAsState(currentViewModel!!.state, Dispatchers.Main, composer, 0, 0)
        val provisioningState = ProvisioningChecks.isProvisioning(appState.value.provisioningState)
        val progressState = ProgressState.fiveSegment
        composer.startReplaceGroup(-490974385)
        // Tracking is wrapped in a replace group so the conditional call does not shift the
        // positions of the remembered values that follow.
        if (isRemoteAttached) {
            ScreenTracking.track(AnalyticsScreens.remote.event as AnalyticsEvent, composer, 0)
        }
        composer.endReplaceGroup()
        // Provisioning selects a centred top bar; otherwise the bar is inline.
        val topBarType = if (provisioningState) {
            TopBarType.CENTRED
        } else {
            TopBarType.INLINE
        }
        val stepsText = if (provisioningState) {
            // The steps text is filled with the progress and segment count as strings. For
            // example, progress 2 of 5 segments passes "2" and "5". Outside provisioning there is
            // no steps text.
            emptyLabelResolver.getFormattedString(Keys.keyOf("Steps_Indicator"), "${progressState.progress}", "${progressState.numberOfSegments}")
        } else {
            null
        }
        composer.startReplaceGroup(-490957185)
        // (paramsIndex and 0xe) == 0x4 means onBack's slot reports a changed value. Both
        // remembered actions below are then rebuilt, and they are also built on first composition.
        val backChanged = (paramsIndex and 0xe) == 0x4
        var cachedBackAction = composer.rememberedValue()
        val emptyMarker = Composer.Empty
        if (backChanged || cachedBackAction === emptyMarker) {
            // Built from onBack with selector 23 and cached in its own replace group. It becomes
            // the leading navigation icon.
            cachedBackAction = ActionDispatcher2(23, onBack)
            composer.updateRememberedValue(cachedBackAction)
        }
        val gear = cachedBackAction as Function0<Unit>
        composer.endReplaceGroup()
        val leadingIcon = NavigationAction(gear, null, null, 6)
        composer.startReplaceGroup(-490955073)
        var cachedTrailingAction = composer.rememberedValue()
        if (backChanged || cachedTrailingAction === emptyMarker) {
            // Built from the same onBack with selector 24 in a separate group. It is passed to the
            // panel as its trailing actions argument.
            cachedTrailingAction = ActionDispatcher2(24, onBack)
            composer.updateRememberedValue(cachedTrailingAction)
        }
        val legacyActions = cachedTrailingAction as Function0<Unit>
        composer.endReplaceGroup()
        val resolveGroupMembers = HighPowerMode
        // Provisioning uses item spacing on both sides, zero on top and small spacing at the
        // bottom. Otherwise the shared default insets are used.
        val contentPadding = if (provisioningState) {
            CustomInsets(PaddingValues(Dp(AppTheme.spacing.itemSpacing), Dp(0.0f), Dp(AppTheme.spacing.itemSpacing), Dp(AppTheme.spacing.smallSpacing)))
        } else {
            DefaultInsets
        }
        // The content lambda captures provisioningState, progressState, the label resolver and
        // onConfirm, so confirmation is handled inside the panel body.
        PanelKt.PanelContainer(null, false, false, topBarType, stepsText, null, leadingIcon, null, legacyActions, null, resolveGroupMembers, contentPadding, null, composableLambda(composer, 1154366760, true, ComposeContentLambda(provisioningState, progressState, emptyLabelResolver, onConfirm)), null, null, composer, 0, 3072, 53927)
    }
    // The restart passes the resolved isRemoteAttached and view model along with the original
    // holder and qualifier masks.
    composer.endRestartGroup()?.updateScope(StepsScreenRestart(onBack, onConfirm, isRemoteAttached, currentViewModel, holder, qualifier))
}

/** [showApplianceModeScreen] under the name that its restart lambda (app.settings.items.ButtonRowContent) calls. */
fun showMoppingDialog(applianceId: String, errorCode: Int?, builder: Int?, viewModel: ActionViewModel, navController: NavController, composer: Composer, changed: Int) =
    showApplianceModeScreen(applianceId, errorCode, builder, viewModel, navController, composer, changed)

/**
 * Looks up the appliance by id, picks the group whose id equals errorCode and the item whose id
 * equals builder, then shows a panel titled with the item's title and a back action that pops the
 * nav stack. Every exit path closes the restart group exactly once before returning, with a
 * different trailing argument, 0 to 4, per path.
 */
fun showApplianceModeScreen(
    applianceId: String,
    errorCode: Int?,
    builder: Int?,
    viewModel: ActionViewModel,
    navController: NavController,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-409888483)
    var paramsIndex = changed
    if ((changed and 0x6) == 0) {
        paramsIndex = changed or (if (composer.changed(applianceId)) 0x4 else 0x2)
    }
    if ((0x30 and changed) == 0) {
        paramsIndex = paramsIndex or (if (composer.changed(errorCode)) 0x20 else 0x10)
    }
    if ((changed and 0x180) == 0) {
        paramsIndex = paramsIndex or (if (composer.changed(builder)) 0x100 else 0x80)
    }
    if ((changed and 0xc00) == 0) {
        paramsIndex = paramsIndex or (if (composer.changedInstance(viewModel)) 0x800 else 0x400)
    }
    if ((changed and 0x6000) == 0) {
        paramsIndex = paramsIndex or (if (composer.changedInstance(navController)) 0x4000 else 0x2000)
    }
    if (!(((paramsIndex and 0x2493) == 0x2492) && composer.skipping)) {
        val strings = LabelResolver()
        val appState = ComposeBridge.collectAsState(viewModel.state, Dispatchers.Main, composer, 0, 0)
        // Only an ApplianceWrapper entry is accepted. A missing entry or any other type ends the
        // screen with no content.
        val candidate = appState.value.state.appliances.get(applianceId)
        val rootWrapper = if (candidate is ApplianceWrapper) {
            candidate
        } else {
            null
        }
        if (rootWrapper == null) {
            composer.endRestartGroup()?.updateScope(ModeScreenRestart(applianceId, errorCode, builder, viewModel, navController, changed, 0))
            return
        }
        // A missing group list or no group matching errorCode ends the screen with no content.
        val mode = rootWrapper.lorlaTor?.groups?.firstOrNull { group -> group.id == errorCode }
        if (mode == null) {
            composer.endRestartGroup()?.updateScope(ModeScreenRestart(applianceId, errorCode, builder, viewModel, navController, changed, 1))
            return
        }
        // This check is reached only after a group matched. It narrows errorCode to Int so it can
        // serve as groupId.
        if (errorCode == null) {
            composer.endRestartGroup()?.updateScope(ModeScreenRestart(applianceId, errorCode, builder, viewModel, navController, changed, 2))
            return
        }
        val groupId: Int = errorCode
        // A null builder matches no item, so it leads to the back-navigation path below.
        val action = mode.items?.firstOrNull { item -> builder != null && item.id == builder }
        if (action == null) {
            // When no item matches, the screen pops the back stack and emits nothing.
            navController.popBackStack()
            composer.endRestartGroup()?.updateScope(ModeScreenRestart(applianceId, errorCode, builder, viewModel, navController, changed, 3))
            return
        }
        val localLifecycleOwner = SettingsMapper.displayInfo(rootWrapper)
        val activeMode = HighPowerMode
        composer.startReplaceGroup(741177312)
        // The pop action is remembered and rebuilt only when a different NavController instance
        // arrives. It wraps NavController.popBackStack and is handed to the back action.
        val modified = composer.changedInstance(navController)
        var navAction = composer.rememberedValue()
        if (modified || navAction === Composer.Empty) {
            val rootAction = DelegatingAction(0, navController, NavController::class.java, "popBackStack", "popBackStack()Z", 8, 29)
            composer.updateRememberedValue(rootAction)
            navAction = rootAction
        }
        val excludeDeviceFromHub = TopBarActions.backAction(composer, false, navAction as Function0<Unit>, null, 6)
        // The section content captures the display info, appliance, group id and matched item, so
        // it renders the selected item's settings.
        val mutableSafeFor = composableLambda(composer, 308865595, true, DeviceSectionContent(localLifecycleOwner, applianceId, rootWrapper, groupId, action, viewModel, strings))
        PanelKt.PanelContainer(null, false, false, null, action.title, excludeDeviceFromHub, null, null, null, null, activeMode, null, null, mutableSafeFor, null, null, composer, 0, 3072, 56271)
    } else {
        composer.skipToGroupEnd()
    }
    composer.endRestartGroup()?.updateScope(ModeScreenRestart(applianceId, errorCode, builder, viewModel, navController, changed, 4))
}

/**
 * When lockState is true, draws a settings section with one selector option per cleaning mode. Its
 * header is chosen by callback, and its summary is built from provider and the selected label.
 * When lockState is false, the function emits nothing but still registers its restart. The eighth
 * slot tracks the constant true rather than an argument.
 */
fun showModeSelectionDialog(
    cycleState: List<CleaningMode>,
    viewModel: String,
    provider: ApplianceType,
    selection: Int,
    token: ConnectionState,
    darkMode: ActionViewModel,
    lockState: Boolean,
    callback: Boolean,
    composer: Composer,
    appearance: Int
) {
    composer.startRestartGroup(-1664646127)
    var parameters = appearance
    if ((appearance and 0x6) == 0) {
        parameters = appearance or (if (composer.changedInstance(cycleState)) 0x4 else 0x2)
    }
    if ((appearance and 0x30) == 0) {
        parameters = parameters or (if (composer.changed(viewModel)) 0x20 else 0x10)
    }
    if ((appearance and 0x180) == 0) {
        parameters = parameters or (if (composer.changed(provider)) 0x100 else 0x80)
    }
    if ((appearance and 0xc00) == 0) {
        parameters = parameters or (if (composer.changed(selection)) 0x800 else 0x400)
    }
    if ((appearance and 0x6000) == 0) {
        parameters = parameters or (if (composer.changedInstance(token)) 0x4000 else 0x2000)
    }
    if ((appearance and 0x30000) == 0) {
        parameters = parameters or (if (composer.changedInstance(darkMode)) 0x20000 else 0x10000)
    }
    if ((appearance and 0x180000) == 0) {
        parameters = parameters or (if (composer.changed(lockState)) 0x100000 else 0x80000)
    }
    if ((appearance and 0xc00000) == 0) {
        parameters = parameters or (if (composer.changed(true)) 0x800000 else 0x400000)
    }
    if ((appearance and 0x6000000) == 0) {
        parameters = parameters or (if (composer.changed(callback)) 0x4000000 else 0x2000000)
    }
    // Skipping requires bit 0 clear and the "unchanged" bit in all nine slots, whose sum is
    // 0x2492492.
    if (((parameters and 0x2492493) == 0x2492492) && composer.skipping) {
        composer.skipToGroupEnd()
    } else if (lockState) {
        composer.startReplaceGroup(-989509040)
        var settings = composer.rememberedValue()
        val titleKey = Composer.Empty
        // The selected label is seeded from token.mode only on first composition. Later token
        // changes do not reset it; only the selection listener can update it.
        if (settings === titleKey) {
            settings = mutableStateOf(token.mode.getDisplayName(), structuralEqualityPolicy())
            composer.updateRememberedValue(settings)
        }
        val localeState = settings as MutableState<Any?>
        composer.endReplaceGroup()
        val settingsItems = cycleState.map { mode ->
            val label = mode.getDisplayName()
            val icon = ComposeUiKt.resolveDrawableId(mode.getIcon())
            OptionItem(28, icon, label, null)
        }
        val title = if (callback) {
            Labels.resolve(Keys.keyOf("Remote_VacuumMode_Header"))
        } else {
            Labels.resolve(Keys.keyOf("Remote_Mode_Title"))
        }
        // An option without an image gets 0 as its image id.
        val items = settingsItems.map { item -> SelectorOption(item.image ?: 0, 28, item.title, null, false) }
        val setting = SelectorOptions(items)
        val languageSelectedListener = localeState.value as String
        composer.startReplaceGroup(-989483482)
        // The listener is rebuilt when darkMode or token is a new instance, when viewModel's slot
        // reads 0x20, or when selection's slot reads 0x800. Each of these values is captured by
        // the listener.
        val isExpanded = composer.changedInstance(darkMode) or ((parameters and 0x70) == 0x20) or ((parameters and 0x1c00) == 0x800) or composer.changedInstance(token)
        var locale = composer.rememberedValue()
        if (isExpanded || locale === titleKey) {
            locale = OptionSelectionCallback(darkMode, viewModel, selection, token, localeState as MutableState<String>, 1)
            composer.updateRememberedValue(locale)
        }
        val selectionListener = locale as PresetSelectionListener
        composer.endReplaceGroup()
        val modeSelection = SelectorConfig(setting, false, languageSelectedListener, selectionListener, null, null, 97)
        val systemInsets = SurfaceColor.OnSurface
        // Reading the state here makes the summary recompose whenever the remembered label
        // changes.
        val localeExtensions = localeState.value as String
        val machineLabel = CleaningMode.summary(provider, localeExtensions)
        SettingsSectionKt.SettingsSection(null, title, null, systemInsets, null, modeSelection, null, machineLabel, false, composer, 3072, 341)
    }
    // The restart captures lockState and callback as passed, so the same branch is taken again on
    // restart.
    composer.endRestartGroup()?.updateScope(ModeSelectionRestart(cycleState, viewModel, provider, selection, token, darkMode, lockState, callback, appearance))
}

/**
 * When drawableId is true, draws the mopping section. It offers Low, Medium and High options only
 * when groupId is true; otherwise the option list is empty and a disabled body text is shown. When
 * category is true it adds a toggle action to the header.
 */
fun showMoppingDialog(
    item: ApplianceWrapper,
    pattern: Int,
    context: ConnectionState,
    delegate: ActionViewModel,
    drawableId: Boolean,
    groupId: Boolean,
    category: Boolean,
    owner: LabelResolver,
    injector: Composer,
    coordinator: Int
) {
    injector.startRestartGroup(-324730956)
    var parameters = coordinator
    if ((coordinator and 0x6) == 0) {
        parameters = coordinator or (if (injector.changedInstance(item)) 0x4 else 0x2)
    }
    if ((coordinator and 0x30) == 0) {
        parameters = parameters or (if (injector.changed(pattern)) 0x20 else 0x10)
    }
    if ((coordinator and 0x180) == 0) {
        parameters = parameters or (if (injector.changedInstance(context)) 0x100 else 0x80)
    }
    if ((coordinator and 0xc00) == 0) {
        parameters = parameters or (if (injector.changedInstance(delegate)) 0x800 else 0x400)
    }
    if ((coordinator and 0x6000) == 0) {
        parameters = parameters or (if (injector.changed(drawableId)) 0x4000 else 0x2000)
    }
    if ((coordinator and 0x30000) == 0) {
        parameters = parameters or (if (injector.changed(true)) 0x20000 else 0x10000)
    }
    if ((coordinator and 0x180000) == 0) {
        parameters = parameters or (if (injector.changed(groupId)) 0x100000 else 0x80000)
    }
    if ((coordinator and 0xc00000) == 0) {
        parameters = parameters or (if (injector.changed(category)) 0x800000 else 0x400000)
    }
    if ((coordinator and 0x6000000) == 0) {
        parameters = parameters or (if (injector.changedInstance(owner)) 0x4000000 else 0x2000000)
    }
    if (((parameters and 0x2492493) == 0x2492492) && injector.skipping) {
        injector.skipToGroupEnd()
    } else if (drawableId) {
        injector.startReplaceGroup(451427969)
        var settings = injector.rememberedValue()
        val titleKey = Composer.Empty
        val level = context.mopLevel
        if (settings === titleKey) {
            // The label comes from context.mopLevel at first composition only. Afterwards it
            // changes only through the listeners that receive localeState.
            settings = mutableStateOf(level.getDisplayName(), structuralEqualityPolicy())
            injector.updateRememberedValue(settings)
        }
        val localeState = settings as MutableState<Any?>
        injector.endReplaceGroup()
        val lowLabel = ApplianceLevel.Low.getDisplayName()
        val lowIcon = ComposeUiKt.resolveDrawableId(ApplianceLevel.Low.getIcon())
        val lowOption = OptionItem(28, lowIcon, lowLabel, null)
        val mediumLabel = ApplianceLevel.Medium.getDisplayName()
        val mediumIcon = ComposeUiKt.resolveDrawableId(ApplianceLevel.Medium.getIcon())
        val mediumOption = OptionItem(28, mediumIcon, mediumLabel, null)
        val highLabel = ApplianceLevel.High.getDisplayName()
        val highIcon = ComposeUiKt.resolveDrawableId(ApplianceLevel.High.getIcon())
        val highOption = OptionItem(28, highIcon, highLabel, null)
        val selectModeCallback = listOf(lowOption, mediumOption, highOption)
        // Levels are only offered while mopping is available
        val presets = if (!groupId) {
            emptyList()
        } else {
            selectModeCallback.map { option -> SelectorOption(option.image ?: 0, 28, option.title, null, false) }
        }
        val setting = SelectorOptions(presets)
        val languageSelectedListener = localeState.value as String
        injector.startReplaceGroup(451458285)
        // The slot mask 0x380000 belongs to groupId, so 0x100000 there means groupId changed. A
        // new delegate or item instance also forces a new listener.
        val isKeyed = ((parameters and 0x380000) == 0x100000) or injector.changedInstance(delegate) or injector.changedInstance(item)
        // Slot bits 0x70 belong to pattern, and 0x20 means pattern changed. This value is reused
        // by the toggle listener below.
        val patternFlags = parameters and 0x70
        val aspectRatio = (patternFlags == 0x20) or isKeyed or injector.changedInstance(context)
        var locale = injector.rememberedValue()
        if (aspectRatio || locale === titleKey) {
            locale = MopLevelSelectionCallback(groupId, delegate, item, pattern, context, localeState)
            injector.updateRememberedValue(locale)
        }
        val levelListener = locale as PresetSelectionListener
        injector.endReplaceGroup()
        val modeSelection = SelectorConfig(setting, false, languageSelectedListener, levelListener, null, null, 97)
        val description = if (!groupId) {
            Labels.resolve(Keys.keyOf("MopDisabled_Dialog_Body"))
        } else {
            null
        }
        injector.startReplaceGroup(451477219)
        val targetProfile = if (category) {
            // The toggle is on unless the level from context is NotSet or Off. The level is read
            // from the current context, not from the remembered label.
            val drawerAlpha = level != ApplianceLevel.NotSet && level != ApplianceLevel.Off
            injector.startReplaceGroup(451484913)
            // The toggle listener depends on the same inputs as the level listener except groupId,
            // so it is keyed on those alone.
            val rideOption = injector.changedInstance(delegate) or injector.changedInstance(item) or (patternFlags == 0x20) or injector.changedInstance(context)
            var drawerAction = injector.rememberedValue()
            if (rideOption || drawerAction === titleKey) {
                drawerAction = OptionSelectionCallback(delegate, item, pattern, context, localeState as MutableState<String>, 0)
                injector.updateRememberedValue(drawerAction)
            }
            TopBarActions.toggleAction(injector, false, drawerAlpha, true, drawerAction as PresetSelectionListener)
        } else {
            null
        }
        injector.endReplaceGroup()
        // The summary's second argument is true only when a toggle exists and is unchecked.
        // Without category it is always false.
        SettingsSectionKt.SettingsSection(Modifier.padding(top = Dp(AppTheme.spacing.itemSpacing)), Labels.resolve(Keys.keyOf("Remote_Mopping_Header")), description, SurfaceColor.OnSurface, targetProfile, modeSelection, null, ApplianceLevel.summary(localeState.value as String, targetProfile != null && !targetProfile.checked, groupId), false, injector, 3072, 320)
    }
    // All eight captured arguments and the original mask are handed to the restart, including
    // owner, which the body does not read.
    injector.endRestartGroup()?.updateScope(MoppingRestart(item, pattern, context, delegate, drawableId, groupId, category, owner, coordinator))
}

/**
 * Returns a new list: the given elements plus one key chosen by how many errors the resolver
 * counts. A count of 3 or more appends "Prov_Err_Code"; 0, 1 or 2 appends "ErrorCode_Variable".
 * The input list is left unchanged.
 */
fun buildErrorCodeList(elements: List<Any>, error: ErrorInfo, service: ErrorActionResolver): List<Any> {
    val count = service.countMatchingErrors(error)
    val qualifiedKey = if (count > 0x2) Keys.keyOf("Prov_Err_Code") else Keys.keyOf("ErrorCode_Variable")
    return elements + qualifiedKey
}

/**
 * Builds a Koin ViewModel factory for the class, scope, qualifier and parameters, then asks a
 * ViewModelProvider over the given store and extras. Instances are cached per store under the
 * chosen key, so repeated calls with the same key return the same ViewModel.
 */
fun resolveViewModel(vmClass: KClass<*>, viewModelStore: ViewModelStore, selector: String?, extras: CreationExtras, qualifier: Qualifier?, scope: Scope, state: Function0<ParametersHolder>?): ViewModel {
    val cls = KoinViewModelFactory(vmClass as KClass<out ViewModel>, scope, qualifier, state)
    val provider = ViewModelProvider(viewModelStore, cls, extras)
    val simpleName = vmClass.qualifiedName
    // An explicit key wins; a qualifier alone yields a root-scoped key
    val resolvedQualifier = selector ?: if (qualifier == null) null else "_root_" + (if (simpleName != null) "_$simpleName" else "")
    return if (resolvedQualifier != null) {
        provider.get(resolvedQualifier, vmClass as KClass<ViewModel>)
    } else {
        val registryKey = vmClass.qualifiedName
        // Without an explicit or qualifier key, a class with no qualified name cannot be keyed and
        // is rejected.
        if (registryKey == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // This key matches the one ViewModelProvider uses by default, so instances created through
        // plain provider calls on the same store are shared.
        provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$registryKey", vmClass as KClass<ViewModel>)
    }
}
