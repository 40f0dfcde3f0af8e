/*
 * Provides Compose pieces for an appliance detail flow: a map panel, the detail screen, a column
 * holding save and keep buttons, an accessibility modifier helper and a trace stop helper. Each
 * composable follows one pattern. It compares its parameters against the caller's changed flags
 * and skips when nothing changed. Otherwise it builds its layout node by hand or goes through
 * ScreenScaffold, remembers each click or effect lambda keyed on the instances that lambda
 * captures, and registers a restart lambda that calls it again with the same arguments. The detail
 * screen reads ActionViewModel's store state and picks the appliance and item it shows from that
 * state.
 */
@file:JvmName("ScreenComponents")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.ui10

import kotlinx.coroutines.flow.asStateFlow
import androidx.compose.ui.materialize
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavController
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import app.dispatch.HoodFilterGuideLambda
import app.callbacks.DispatchAction
import Cc.HeaderContentLambda
import Ec.ActionDispatcher
import app.connectivity2.LabelResolver
import app.connectivity2.TimerKey
import app.connectivity2.TraceDispatcher
import app.connectivity2.TraceDispatcher as TraceLogger
import app.actions2.ActionViewModel
import Jc.NavigateBackLambda
import Pu.ScreenScaffold
import app.toolbar.ToolbarAction
import app.coroutine4.DeferredCall2 as DeferredCall
import Rf.DeviceScreenContent
import buttons.SaveButtonsState as ApplianceItemState
import Uu.ClickActionLambda
import Uu.StateSetterLambda
import Wf.PanelRestartLambda
import theme.AppTheme
import app.account.ui.ZoneUpdateSuspendLambda
import app.map.MapEditMode
import app.map.MapState
import outlines.content.ContentOutlines as ComposeOutlines
import texts.toAccessibleText
import tokens.Dimens
import datepicker.rememberBackNavigation
import datepicker.rememberLabel
import app.care.debugmenu.AppState as HomeState
import wellbeing.ListItemState
import wellbeing.WellbeingStateBase
import app.screens2.LifecycleDoneEffect
import common.Spacers.VerticalSpacer
import components.AppButton
import mapmodel.MapCanvas
import app.events.EventDispatcher
import app.ui.common.ScreenDefaults
import app.button.ButtonVariant

/**
 * Lays out a top-start box and draws MapCanvas inside it in normal edit mode.
 */
fun drawPanel(mapState: MapState, listItemState: ListItemState, composer: Composer, changed: Int) {
    val currentComposer = composer
    val currentChanged = changed
    currentComposer.startRestartGroup(-992829238)
    // mapState takes slot 0: 4 means a different instance and 2 means the same one.
    val modifier = if (currentChanged and 6 == 0) {
        (if (currentComposer.changedInstance(mapState)) 4 else 2) or currentChanged
    } else {
        currentChanged
    }
    var actualModifier = modifier
    if (currentChanged and 0x30 == 0) {
        actualModifier = actualModifier or if (currentComposer.changedInstance(listItemState)) 32 else 16
    }
    // Skip only when no parameter changed and the composer allows skipping.
    if (actualModifier and 0x13 != 18 || !currentComposer.skipping) {
        // The aspect ratio of 1.2 gives a panel 360 wide a height of 300, before the rest of the
        // modifier applies.
        val canvasModifier = androidx.compose.foundation.layout.a_2.q(Modifier.fillMaxWidth(1.0f).aspectRatio(1.2f), 0f, 0f, 0f, (AppTheme.dimens as Dimens).panelBottomPadding(), 7)
        val alignment = Alignment.TopStart
        // Children are aligned top-start, and the box does not pass its minimum constraints on to
        // them.
        val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, false)
        val compositionLocal = currentComposer.compoundKeyHash
        val applier = currentComposer.currentCompositionLocalMap
        val modifierPair = currentComposer.materialize(canvasModifier)
        // A new node is created on first insertion, and the existing node is reused on later
        // passes.
        currentComposer.startReusableNode()
        if (currentComposer.inserting) {
            currentComposer.createNode(ComposeUiNode.Constructor)
        } else {
            currentComposer.useNode()
        }
        Updater<ComposeUiNode>(currentComposer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(currentComposer).set(applier, ComposeUiNode.SetResolvedCompositionLocals)
        // The composite key hash is written to the node only on insertion or when it differs from
        // the remembered one.
        if (currentComposer.inserting || currentComposer.rememberedValue() != compositionLocal) {
            currentComposer.updateRememberedValue(compositionLocal); currentComposer.apply(compositionLocal, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(currentComposer).set(modifierPair, ComposeUiNode.SetModifier)
        // The flags are remapped for MapCanvas's argument order. listItemState moves from slot 1
        // to slot 0 (shr 3), mapState moves from slot 0 to slot 1 (shl 3), and 384 marks the
        // constant MapEditMode.Normal in slot 2 as static.
        app.ui11.composeInline(currentComposer, (actualModifier shr 3 and 14) or 384 or (actualModifier shl 3 and 112)) { MapCanvas(listItemState, mapState, MapEditMode.Normal) }
        currentComposer.endNode()
    } else {
        currentComposer.skipToGroupEnd()
    }
    val scopeUpdate = currentComposer.endRestartGroup()
    if (scopeUpdate != null) {
        // The original changed value is passed, so a restart re-runs the same comparisons.
        scopeUpdate.updateScope(PanelRestartLambda(mapState, listItemState, changed, 1))
    }
}

/**
 * Slots follow itemKey, applianceId, actionViewModel and navController, not the declared parameter
 * order.
 */
fun showDetailScreen(changed: Int, actionViewModel: ActionViewModel, navController: NavController, itemKey: String, applianceId: String, composer: Composer) {
    val currentComposer = composer
    val currentChanged = changed
    currentComposer.startRestartGroup(1255243504)
    // The two strings are compared by equality with changed(). The objects below are compared by
    // instance.
    val stringHash = if (currentChanged and 6 == 0) {
        (if (currentComposer.changed(itemKey)) 4 else 2) or currentChanged
    } else {
        currentChanged
    }
    var actualHash = stringHash
    if (currentChanged and 0x30 == 0) {
        actualHash = actualHash or if (currentComposer.changed(applianceId)) 32 else 16
    }
    if (currentChanged and 0x180 == 0) {
        actualHash = actualHash or if (currentComposer.changedInstance(actionViewModel)) 256 else 128
    }
    if (currentChanged and 0xc00 == 0) {
        actualHash = actualHash or if (currentComposer.changedInstance(navController)) 2048 else 1024
    }
    // This is the same four-slot skip test: 1170 means all four slots are "same" and bit 0 is
    // clear.
    if (actualHash and 0x493 != 1170 || !currentComposer.skipping) {
        currentComposer.startReplaceGroup(1443104543)
        var labelResolver = currentComposer.rememberedValue()
        if (labelResolver == Composer.Empty) {
            // A single LabelResolver is created on first composition and kept. Later passes never
            // replace it.
            labelResolver = LabelResolver()
            currentComposer.updateRememberedValue(labelResolver)
        }
        val resolvedLabels = labelResolver as LabelResolver
        currentComposer.endReplaceGroup()
        val stateFlow = actionViewModel.store.state
        val stateFlowSource = stateFlow.asStateFlow()
        val initialState = kotlinx.coroutines.Dispatchers.Default
        // The store state is collected on the Main dispatcher, so a new state triggers
        // recomposition here.
        val stateValue = adapters.ComposeBridge.collectAsState(stateFlowSource, kotlinx.coroutines.Dispatchers.Main, currentComposer, 0, 0)
        val list = (stateValue.value as HomeState).applianceListState
        val appliance = list.findById(applianceId)
        val listItemState = appliance as? ListItemState
        // If the appliance is missing or is not a ListItemState, the restart group is closed early
        // with DeferredCall kind 5 and nothing is drawn. A later state change retries the call.
        if (listItemState == null) {
            val scopeUpdate = currentComposer.endRestartGroup()
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(DeferredCall(itemKey, applianceId, actionViewModel, navController, currentChanged, 5))
            }
            return
        }
        // A null item list counts as empty. The first item whose key equals itemKey is used.
        val itemsList = listItemState.items ?: emptyList()
        var foundApplianceItem: ApplianceItemState? = null
        for (item in itemsList) {
            if (item.key == itemKey) {
                foundApplianceItem = item
                break
            }
        }
        // With no match, a default ApplianceItemState is shown rather than nothing.
        val selectedItem = foundApplianceItem ?: ApplianceItemState()
        val mapState = (stateValue.value as HomeState).sytanixCaldaTiaState.mapState
        currentComposer.startReplaceGroup(1443120656)
        val reactionFlag = currentComposer.changedInstance(actionViewModel) or currentComposer.changedInstance(listItemState) or currentComposer.changedInstance(selectedItem)
        var reaction = currentComposer.rememberedValue()
        if (reactionFlag || reaction == Composer.Empty) {
            // The update block is rebuilt when the view model, the appliance or the selected item
            // instance changes. LifecycleDoneEffect then runs it.
            reaction = ZoneUpdateSuspendLambda(actionViewModel, listItemState, selectedItem, null, 1)
            currentComposer.updateRememberedValue(reaction)
        }
        val suspendBlock = reaction as Function1<Any?, Any?>
        currentComposer.endReplaceGroup()
        app.ui11.composeInline(currentComposer, 0) { LifecycleDoneEffect { suspendBlock(null) } }

        currentComposer.startReplaceGroup(1443125315)
        var textFieldValue = currentComposer.rememberedValue()
        if (textFieldValue == Composer.Empty) {
            // isLoading starts false and is remembered once. The toolbar setter and
            // DeviceScreenContent share the same state object.
            textFieldValue = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
            currentComposer.updateRememberedValue(textFieldValue)
        }
        val isLoading = textFieldValue as androidx.compose.runtime.MutableState<Any?>
        currentComposer.endReplaceGroup()

        currentComposer.startReplaceableGroup(-1168520582)
        val keyValue = null
        val getValue = adapters.ComposeBridge.currentKoinScope(currentComposer, 0)
        currentComposer.startReplaceableGroup(855681850)
        val scopeKey = currentComposer.changed(keyValue) or currentComposer.changed(getValue)
        var scopeValue = currentComposer.rememberedValue()
        if (scopeKey || scopeValue == Composer.Empty) {
            // The trace logger comes from the current Koin scope and is fetched again only when
            // that scope or the null qualifier changes.
            scopeValue = getValue.get<TraceLogger>(TraceLogger::class, keyValue, null)
            currentComposer.updateRememberedValue(scopeValue)
        }
        currentComposer.endReplaceableGroup()
        currentComposer.endReplaceableGroup()
        val traceLogger = scopeValue as TraceLogger
        val eventDispatcher = EventDispatcher()

        currentComposer.startReplaceGroup(1443133610)
        val interopFlag = currentComposer.changedInstance(actionViewModel) or currentComposer.changedInstance(navController)
        var interopReaction = currentComposer.rememberedValue()
        if (interopFlag || interopReaction == Composer.Empty) {
            // The back lambda is rebuilt only when the view model or the nav controller instance
            // changes.
            interopReaction = NavigateBackLambda(actionViewModel, navController, 7)
            currentComposer.updateRememberedValue(interopReaction)
        }
        currentComposer.endReplaceGroup()
        val initializedBackHandler = rememberBackNavigation(currentComposer, false, interopReaction as Function0<Any?>, null, 6)

        val screenDefaults = ScreenDefaults
        currentComposer.startReplaceGroup(1443140744)
        var state = currentComposer.rememberedValue()
        if (state == Composer.Empty) {
            // The toolbar setter is remembered without keys. It is safe to keep because the
            // isLoading state it captures is itself remembered once.
            state = StateSetterLambda(24, isLoading)
            currentComposer.updateRememberedValue(state)
        }
        val backHandlerState = state as Function0<Any?>
        currentComposer.endReplaceGroup()

        val backDispatch = ToolbarAction(2131166871, backHandlerState, null, null, 26)
        val cc = HeaderContentLambda(resolvedLabels, navController, actionViewModel, listItemState, selectedItem, 26)
        val headerContent = adapters.ComposeBridge.rememberComposableLambda(-1798278929, true, cc, currentComposer, 54)
        val detailsContentObj = DeviceScreenContent(isLoading, resolvedLabels, actionViewModel, listItemState, selectedItem, traceLogger, eventDispatcher, navController, mapState)
        val detailsContent = adapters.ComposeBridge.rememberComposableLambda(312412430, true, detailsContentObj, currentComposer, 54)
        // The scaffold's title is the selected item's title, so the default item shows its default
        // title.
        ScreenScaffold(null, false, false, null, selectedItem.title, initializedBackHandler, backDispatch, null, null, null, null, null, headerContent, detailsContent, null, null, currentComposer, 0, 3456, 53135)
    } else {
        currentComposer.skipToGroupEnd()
    }
    val scopeUpdate = currentComposer.endRestartGroup()
    if (scopeUpdate != null) {
        // A normal finish registers DeferredCall kind 6, unlike the early return above.
        scopeUpdate.updateScope(DeferredCall(itemKey, applianceId, actionViewModel, navController, currentChanged, 6))
    }
}

/**
 * Lays out a top-aligned, start-aligned column with an emphasised save button, a spacer and a
 * subtle keep-learning button.
 */
fun showSaveButtons(labelResolver: LabelResolver, navController: NavController, actionViewModel: ActionViewModel, wellbeingState: WellbeingStateBase, itemState: ApplianceItemState, composer: Composer, changed: Int) {
    val currentComposer = composer
    val currentChanged = changed
    currentComposer.startRestartGroup(-176983499)
    val labelHash = if (currentChanged and 6 == 0) {
        (if (currentComposer.changedInstance(labelResolver)) 4 else 2) or currentChanged
    } else {
        currentChanged
    }
    var actualHash = labelHash
    if (currentChanged and 0x30 == 0) {
        actualHash = actualHash or if (currentComposer.changedInstance(navController)) 32 else 16
    }
    if (currentChanged and 0x180 == 0) {
        actualHash = actualHash or if (currentComposer.changedInstance(actionViewModel)) 256 else 128
    }
    if (currentChanged and 0xc00 == 0) {
        actualHash = actualHash or if (currentComposer.changedInstance(wellbeingState)) 2048 else 1024
    }
    if (currentChanged and 0x6000 == 0) {
        actualHash = actualHash or if (currentComposer.changedInstance(itemState)) 16384 else 8192
    }
    // This is a five-slot version of the skip test: 0x2493 keeps bit 0 plus the low bit of each
    // slot, and 9362 (2 + 16 + 128 + 1024 + 8192) means every slot is "same".
    if (actualHash and 0x2493 != 9362 || !currentComposer.skipping) {
        val baseModifier = Modifier
        val columnMeasureState = Arrangement.Top
        val measurePolicy = adapters.ComposeBridge.columnMeasurePolicy(columnMeasureState, Alignment.Start, currentComposer, 0)
        val compositionLocal = currentComposer.compoundKeyHash
        val applier = currentComposer.currentCompositionLocalMap
        val modifierPair = currentComposer.materialize(baseModifier)
        currentComposer.startReusableNode()
        if (currentComposer.inserting) {
            currentComposer.createNode(ComposeUiNode.Constructor)
        } else {
            currentComposer.useNode()
        }
        Updater<ComposeUiNode>(currentComposer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(currentComposer).set(applier, ComposeUiNode.SetResolvedCompositionLocals)
        if (currentComposer.inserting || currentComposer.rememberedValue() != compositionLocal) {
            currentComposer.updateRememberedValue(compositionLocal); currentComposer.apply(compositionLocal, ComposeUiNode.SetCompositeKeyHash)
        }
        Updater<ComposeUiNode>(currentComposer).set(modifierPair, ComposeUiNode.SetModifier)
        val saveButtonModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, (AppTheme.dimens as Dimens).horizontalPadding(), 0f, 2)
        val emphasis = ButtonVariant.EMPHASIS
        val labelKey = "SaveMap_Button"
        // The save label goes through the caller's label resolver.
        val saveLabel = rememberLabel(-758093010, labelResolver, labelKey, currentComposer)

        currentComposer.startReplaceGroup(-758092001)
        val saveReactionFlag = currentComposer.changedInstance(navController) or currentComposer.changedInstance(itemState) or currentComposer.changedInstance(wellbeingState)
        var saveReaction = currentComposer.rememberedValue()
        if (saveReactionFlag || saveReaction == Composer.Empty) {
            // The save click is rebuilt when the nav controller, the item or the wellbeing state
            // instance changes.
            saveReaction = ClickActionLambda(navController, itemState, wellbeingState, 19)
            currentComposer.updateRememberedValue(saveReaction)
        }
        val saveAction = saveReaction as Function0<Any?>
        currentComposer.endReplaceGroup()

        app.ui11.composeInline(currentComposer, 0) { app.screens2.AppButton.Button(modifier = saveButtonModifier, text = saveLabel, variant = emphasis, onClick = { saveAction() }) }
        val spaceHeight = (AppTheme.dimens as Dimens).buttonSpacing()
        // The gap between the two buttons comes from the theme's button spacing.
        VerticalSpacer(spaceHeight, currentComposer, 0)

        val keepButtonModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, (AppTheme.dimens as Dimens).horizontalPadding(), 0f, 2)
        val subtleEmphasis = ButtonVariant.SUBTLE
        val keepKey = "KeepLearning_Button"
        // The keep label is looked up through ComposeOutlines rather than the label resolver.
        val keepLabel = ComposeOutlines.localizedString(keepKey, currentComposer, -758080560)

        currentComposer.startReplaceGroup(-758079001)
        val actionReactionFlag = currentComposer.changedInstance(actionViewModel) or currentComposer.changedInstance(wellbeingState) or currentComposer.changedInstance(itemState) or currentComposer.changedInstance(navController)
        var actionReaction = currentComposer.rememberedValue()
        if (actionReactionFlag || actionReaction == Composer.Empty) {
            // The keep click captures four instances and is rebuilt when any of them changes.
            actionReaction = ActionDispatcher(actionViewModel, wellbeingState, itemState, navController, 19)
            currentComposer.updateRememberedValue(actionReaction)
        }
        val keepAction = actionReaction as Function0<Any?>
        currentComposer.endReplaceGroup()

        app.ui11.composeInline(currentComposer, 0) { app.screens2.AppButton.Button(modifier = keepButtonModifier, text = keepLabel, variant = subtleEmphasis, onClick = { keepAction() }) }
        // This closes the column node opened above, after both buttons have been emitted into it.
        currentComposer.endNode()
    } else {
        currentComposer.skipToGroupEnd()
    }
    val scopeUpdate = currentComposer.endRestartGroup()
    if (scopeUpdate != null) {
        // The restart lambda receives all five parameters and the original changed value.
        scopeUpdate.updateScope(DispatchAction(currentChanged, 26, labelResolver, navController, actionViewModel, wellbeingState, itemState) as (Composer, Int) -> Unit)
    }
}

/**
 * Replaces every semantics property of the modified element and its descendants with the ones set
 * by the lambda. Screen readers then see one node built from the title, the selected flag, the
 * click action and the accessible form of the description.
 */
fun accessibleAction(modifier: Modifier, title: String, description: String, selectedFlag: Boolean, onClick: Function0<Any?>): Modifier {
    val labelText = toAccessibleText(description)
    return modifier.clearAndSetSemantics(HoodFilterGuideLambda(selectedFlag, onClick, title, labelText, 7) as SemanticsPropertyReceiver.() -> Unit)
}

/**
 * Only forwards to stopTrace. With the defaults, the trace for the key is stopped with no value
 * and with delay set to true.
 */
fun drawHeader(dispatcher: TraceDispatcher, key: TimerKey, value: String? = null, delay: Boolean = true) {
    dispatcher.stopTrace(key, value, delay)
}

/**
 * [showDetailScreen] for a caller that holds the main screen's view model (app.coroutine4.DeferredCall
 * kinds 5 and up): the detail screen is drawn with the screen's own action view model.
 */
fun showDetailScreen(changed: Int, mainViewModel: app.main.MainViewModel, navController: NavController, itemKey: String, applianceId: String, composer: Composer) {
    app.ui11.composeInline(composer, changed) {
        // A changed value of 0 leaves every slot undecided, so the inner call compares each
        // argument itself.
        showDetailScreen(0, org.koin.androidx.compose.koinViewModel<ActionViewModel>(), navController, itemKey, applianceId, androidx.compose.runtime.currentComposer)
    }
}
