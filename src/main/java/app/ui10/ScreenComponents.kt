package app.ui10

import Ar.HoodFilterGuideLambda
import Cc.DispatchAction
import Cc.HeaderContentLambda
import Ec.ActionDispatcher
import J8.LabelResolver
import J8.TimerKey
import J8.TraceDispatcher
import J8.TraceLogger
import Jb.ActionViewModel
import Jc.NavigateBackLambda
import Pu.ScreenScaffold
import Qu.ToolbarAction
import Rc.DeferredCall
import Rf.DeviceScreenContent
import Tt.ApplianceItemState
import Uu.ClickActionLambda
import Uu.StateSetterLambda
import Wf.PanelRestartLambda
import Wu.AppTheme
import Yf.ZoneUpdateSuspendLambda
import Zt.MapEditMode
import Zt.MapState
import atd.aa.ComposeOutlines
import app.cache.toAccessibleText
import fv.Dimens
import datepicker.rememberBackNavigation
import datepicker.rememberLabel
import app.care.debugmenu.HomeState
import wellbeing.ListItemState
import wellbeing.WellbeingStateBase
import app.screens2.LifecycleDoneEffect
import app.screens2.VerticalSpacer
import app.ui11.AppButton
import app.ui11.MapCanvas
import app.analytics4.EventDispatcher
import uu.ScreenDefaults
import app.button.ButtonVariant

/**
 * Draws the map canvas inside a box with fixed width ratio and bottom padding; recomposes only
 * when mapState or listItemState changed.
 */
fun drawPanel(mapState: MapState, listItemState: ListItemState, composer: y0.p_2, changed: Int) {
    val currentComposer = composer
    val currentChanged = changed
    currentComposer.V(-992829238)
    // Each parameter owns a 3-bit slot in changed; a zero slot means the caller did not say, so
    // the composer is asked and 4 (changed) or 2 (same) is ORed in.
    val modifier = if (currentChanged and 6 == 0) {
        (if (currentComposer.i(mapState)) 4 else 2) or currentChanged
    } else {
        currentChanged
    }
    var actualModifier = modifier
    if (currentChanged and 0x30 == 0) {
        actualModifier = actualModifier or if (currentComposer.i(listItemState)) 32 else 16
    }
    // Skip only when no parameter changed and the composer allows skipping.
    if (actualModifier and 0x13 != 18 || !currentComposer.A()) {
        // Fills the full width, keeps a 1.2 aspect ratio and pads only the bottom; the last
        // argument 7 marks start, top and end as defaulted.
        val canvasModifier = androidx.compose.foundation.layout.a_2.q(androidx.compose.foundation.layout.a_2.e(androidx.compose.foundation.layout.c_2.e(L0.o_2.a, 1.0f), 1.2f), 0f, 0f, 0f, (AppTheme.dimens as Dimens).panelBottomPadding(), 7)
        val alignment = L0.b_2.a
        val measurePolicy = g0.s_2.e(alignment, false)
        val compositionLocal = currentComposer.P
        val applier = currentComposer.n()
        val modifierPair = L0.a_2.d(canvasModifier, currentComposer)
        currentComposer.X()
        // A new node is created while inserting; otherwise the existing node is reused, so the
        // setters below must run in both cases.
        if (currentComposer.O) {
            currentComposer.m(j1.j.b)
        } else {
            currentComposer.g0()
        }
        y0.d_2.Y(j1.j.g, measurePolicy, currentComposer)
        y0.d_2.Y(j1.j.f, applier, currentComposer)
        if (currentComposer.O || currentComposer.J() != compositionLocal) {
            Z.a_2.z(compositionLocal, currentComposer, compositionLocal, j1.j.j)
        }
        y0.d_2.Y(j1.j.d, modifierPair, currentComposer)
        // Remaps the two parameter slots to MapCanvas's order: listItemState moves from bits 3-5
        // down to bits 0-2, mapState moves from bits 0-2 up to bits 3-5.
        MapCanvas(listItemState, mapState, MapEditMode.Normal, false, false, currentComposer, (actualModifier shr 3 and 14) or 384 or (actualModifier shl 3 and 112), 24)
        currentComposer.q(true)
    } else {
        currentComposer.N()
    }
    val scopeUpdate = currentComposer.u()
    if (scopeUpdate != null) {
        // Registers how to rerun this function alone when its scope is invalidated; the original
        // changed value is passed, not the computed one.
        scopeUpdate.d = PanelRestartLambda(mapState, listItemState, changed, 1)
    }
}

/**
 * Shows the detail screen for one item of one appliance, built from the view model's current home
 * state.
 */
fun showDetailScreen(changed: Int, actionViewModel: ActionViewModel, navController: S2.w_2, itemKey: String, applianceId: String, composer: y0.p_2) {
    val currentComposer = composer
    val currentChanged = changed
    currentComposer.V(1255243504)
    val stringHash = if (currentChanged and 6 == 0) {
        (if (currentComposer.g(itemKey)) 4 else 2) or currentChanged
    } else {
        currentChanged
    }
    var actualHash = stringHash
    if (currentChanged and 0x30 == 0) {
        actualHash = actualHash or if (currentComposer.g(applianceId)) 32 else 16
    }
    if (currentChanged and 0x180 == 0) {
        actualHash = actualHash or if (currentComposer.i(actionViewModel)) 256 else 128
    }
    if (currentChanged and 0xc00 == 0) {
        actualHash = actualHash or if (currentComposer.i(navController)) 2048 else 1024
    }
    // 0x493 masks the "same" bit of all four slots; 1170 means every slot reported unchanged,
    // which is the only case where skipping is allowed.
    if (actualHash and 0x493 != 1170 || !currentComposer.A()) {
        currentComposer.T(1443104543)
        var labelResolver = currentComposer.J()
        // The resolver is created once and kept in the slot table, so it survives recomposition.
        if (labelResolver == y0.l_2.a) {
            labelResolver = LabelResolver()
            currentComposer.d0(labelResolver)
        }
        val resolvedLabels = labelResolver as LabelResolver
        currentComposer.q(false)
        val stateFlow = actionViewModel.store.state
        val stateFlowSource = aC.d0_2(stateFlow)
        val initialState = XB.M_2.a
        val stateValue = y0.d_2.y(stateFlowSource, cC.o_2.a, currentComposer, 0, 0)
        val list = (stateValue.value as HomeState).household.appliances
        val appliance = list.findById(applianceId)
        val listItemState = appliance as? ListItemState
        // An unknown or non-ListItemState appliance renders nothing; the restart lambda is still
        // registered so the screen recomposes once the appliance shows up.
        if (listItemState == null) {
            val scopeUpdate = currentComposer.u()
            if (scopeUpdate != null) {
                scopeUpdate.d = DeferredCall(itemKey, applianceId, actionViewModel, navController, currentChanged, 5)
            }
            return
        }
        val itemsList = listItemState.items ?: emptyList()
        var foundApplianceItem: ApplianceItemState? = null
        for (item in itemsList) {
            if (item.key == itemKey) {
                foundApplianceItem = item
                break
            }
        }
        // A missing key falls back to an empty item with every field defaulted, so the title and
        // content below never see null.
        val selectedItem = foundApplianceItem ?: ApplianceItemState(null, null, null, null, null, 0.0f, null, null, null, null, null, null, null, false, null, 65535)
        val mapState = (stateValue.value as HomeState).mapScreen.mapState
        currentComposer.T(1443120656)
        val reactionFlag = currentComposer.i(actionViewModel) or currentComposer.i(listItemState) or currentComposer.i(selectedItem)
        var reaction = currentComposer.J()
        // The effect block is rebuilt whenever the view model, appliance or selected item changes,
        // so it never captures stale values.
        if (reactionFlag || reaction == y0.l_2.a) {
            reaction = ZoneUpdateSuspendLambda(actionViewModel, listItemState, selectedItem, null, 1)
            currentComposer.d0(reaction)
        }
        val suspendBlock = reaction as DA.k_2
        currentComposer.q(false)
        LifecycleDoneEffect(suspendBlock, currentComposer, 0)

        currentComposer.T(1443125315)
        var textFieldValue = currentComposer.J()
        if (textFieldValue == y0.l_2.a) {
            // The loading flag starts false and is shared by the toolbar action and the content
            // below.
            textFieldValue = y0.d_2.R(false, y0.Q_2.y)
            currentComposer.d0(textFieldValue)
        }
        val isLoading = textFieldValue as y0.W_2
        currentComposer.q(false)

        currentComposer.U(-1168520582)
        val keyValue = null
        val getValue = dE.a_2.a(currentComposer)
        currentComposer.U(855681850)
        val scopeKey = currentComposer.g(keyValue) or currentComposer.g(getValue)
        var scopeValue = currentComposer.J()
        // The logger is looked up from the injection scope again only when the scope itself
        // changes.
        if (scopeKey || scopeValue == y0.l_2.a) {
            scopeValue = getValue.a(TraceLogger::class, keyValue, null)
            currentComposer.d0(scopeValue)
        }
        currentComposer.q(false)
        currentComposer.q(false)
        val traceLogger = scopeValue as TraceLogger
        val eventDispatcher = EventDispatcher()

        currentComposer.T(1443133610)
        val interopFlag = currentComposer.i(actionViewModel) or currentComposer.i(navController)
        var interopReaction = currentComposer.J()
        if (interopFlag || interopReaction == y0.l_2.a) {
            interopReaction = NavigateBackLambda(actionViewModel, navController, 7)
            currentComposer.d0(interopReaction)
        }
        val initializedBackHandler = rememberBackNavigation(currentComposer, false, interopReaction as DA.a_2, null, 6)

        val screenDefaults = ScreenDefaults
        currentComposer.T(1443140744)
        var state = currentComposer.J()
        // Created once with no dependency check, since it only captures the remembered isLoading
        // state.
        if (state == y0.l_2.a) {
            state = StateSetterLambda(24, isLoading)
            currentComposer.d0(state)
        }
        val backHandlerState = state as DA.a_2
        currentComposer.q(false)

        val backDispatch = ToolbarAction(2131166871, backHandlerState, null, null, 26)
        val cc = HeaderContentLambda(resolvedLabels, navController, actionViewModel, listItemState, selectedItem, 26)
        val headerContent = G0.g.c(-1798278929, cc, currentComposer)
        val detailsContentObj = DeviceScreenContent(isLoading, resolvedLabels, actionViewModel, listItemState, selectedItem, traceLogger, eventDispatcher, navController, mapState)
        val detailsContent = G0.g.c(312412430, detailsContentObj, currentComposer)
        ScreenScaffold(null, false, false, null, selectedItem.title, initializedBackHandler, backDispatch, null, null, null, null, null, headerContent, detailsContent, null, null, currentComposer, 0, 3456, 53135)
    } else {
        currentComposer.N()
    }
    val scopeUpdate = currentComposer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = DeferredCall(itemKey, applianceId, actionViewModel, navController, currentChanged, 6)
    }
}

/**
 * Shows a column with a Save button and a Keep Learning button for one item.
 */
fun showSaveButtons(labelResolver: LabelResolver, navController: S2.w_2, actionViewModel: ActionViewModel, wellbeingState: WellbeingStateBase, itemState: ApplianceItemState, composer: y0.p_2, changed: Int) {
    val currentComposer = composer
    val currentChanged = changed
    currentComposer.V(-176983499)
    val labelHash = if (currentChanged and 6 == 0) {
        (if (currentComposer.i(labelResolver)) 4 else 2) or currentChanged
    } else {
        currentChanged
    }
    var actualHash = labelHash
    if (currentChanged and 0x30 == 0) {
        actualHash = actualHash or if (currentComposer.i(navController)) 32 else 16
    }
    if (currentChanged and 0x180 == 0) {
        actualHash = actualHash or if (currentComposer.i(actionViewModel)) 256 else 128
    }
    if (currentChanged and 0xc00 == 0) {
        actualHash = actualHash or if (currentComposer.i(wellbeingState)) 2048 else 1024
    }
    if (currentChanged and 0x6000 == 0) {
        actualHash = actualHash or if (currentComposer.i(itemState)) 16384 else 8192
    }
    // 0x2493 masks the "same" bit of all five slots; 9362 means every one of them is unchanged.
    if (actualHash and 0x2493 != 9362 || !currentComposer.A()) {
        val baseModifier = L0.o_2.a
        val columnMeasureState = g0.n_2.c
        val measurePolicy = g0.z_2.a(columnMeasureState, L0.b_2.r0, currentComposer, 0)
        val compositionLocal = currentComposer.P
        val applier = currentComposer.n()
        val modifierPair = L0.a_2.d(baseModifier, currentComposer)
        currentComposer.X()
        if (currentComposer.O) {
            currentComposer.m(j1.j.b)
        } else {
            currentComposer.g0()
        }
        y0.d_2.Y(j1.j.g, measurePolicy, currentComposer)
        y0.d_2.Y(j1.j.f, applier, currentComposer)
        if (currentComposer.O || currentComposer.J() != compositionLocal) {
            Z.a_2.z(compositionLocal, currentComposer, compositionLocal, j1.j.j)
        }
        y0.d_2.Y(j1.j.d, modifierPair, currentComposer)

        val saveButtonModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, (AppTheme.dimens as Dimens).horizontalPadding(), 0f, 2)
        val emphasis = ButtonVariant.EMPHASIS
        val labelKey = "SaveMap_Button"
        val saveLabel = rememberLabel(-758093010, labelResolver, labelKey, currentComposer)

        // The save click action is rebuilt when any value it captures changes.
        val saveReactionFlag = currentComposer.i(navController) or currentComposer.i(itemState) or currentComposer.i(wellbeingState)
        var saveReaction = currentComposer.J()
        if (saveReactionFlag || saveReaction == y0.l_2.a) {
            saveReaction = ClickActionLambda(navController, itemState, wellbeingState, 19)
            currentComposer.d0(saveReaction)
        }
        val saveAction = saveReaction as DA.a_2
        currentComposer.q(false)

        AppButton(saveButtonModifier, saveLabel, null, false, emphasis, null, false, false, saveAction, currentComposer, 24576, 236)
        val spaceHeight = (AppTheme.dimens as Dimens).buttonSpacing()
        VerticalSpacer(spaceHeight, currentComposer, 0)

        val keepButtonModifier = androidx.compose.foundation.layout.a_2.o(baseModifier, (AppTheme.dimens as Dimens).horizontalPadding(), 0f, 2)
        val subtleEmphasis = ButtonVariant.SUBTLE
        val keepKey = "KeepLearning_Button"
        val keepLabel = ComposeOutlines.labelFor(keepKey, currentComposer, -758080560)

        // Rebuilt when any of its four captured values change; the keep action needs the view
        // model too, the save action does not.
        val actionReactionFlag = currentComposer.i(actionViewModel) or currentComposer.i(wellbeingState) or currentComposer.i(itemState) or currentComposer.i(navController)
        var actionReaction = currentComposer.J()
        if (actionReactionFlag || actionReaction == y0.l_2.a) {
            actionReaction = ActionDispatcher(actionViewModel, wellbeingState, itemState, navController, 19)
            currentComposer.d0(actionReaction)
        }
        val keepAction = actionReaction as DA.a_2
        currentComposer.q(false)

        AppButton(keepButtonModifier, keepLabel, null, false, subtleEmphasis, null, false, false, keepAction, currentComposer, 24576, 236)
        currentComposer.q(true)
    } else {
        currentComposer.N()
    }
    val scopeUpdate = currentComposer.u()
    if (scopeUpdate != null) {
        scopeUpdate.d = DispatchAction(currentChanged, 26, labelResolver, navController, actionViewModel, wellbeingState, itemState)
    }
}

/**
 * Adds semantics to the modifier that carry the title, an accessible form of the description, the
 * selected state and the click action.
 */
fun accessibleAction(modifier: L0.r_2, title: String, description: String, selectedFlag: Boolean, onClick: DA.a_2): L0.r_2 {
    val labelText = toAccessibleText(description)
    return q1.n_2.a(modifier, HoodFilterGuideLambda(selectedFlag, onClick, title, labelText, 7))
}

fun drawHeader(dispatcher: TraceDispatcher, key: TimerKey, value: String? = null, delay: Boolean = true) {
    dispatcher.dispatch(key, value, delay)
}
