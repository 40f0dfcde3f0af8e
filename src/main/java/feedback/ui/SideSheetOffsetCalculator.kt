package feedback.ui

import L0.r_2

import S2.w_2

import XB.M_2

import aC.d0_2

import android.view.View
import android.view.ViewGroup

import com.google.android.material.sidesheet.SideSheetBehavior

import container.ContainerMeasurePolicy
import container.ContainerRestart

import feedbackui.FeedbackTextField
import feedbackui.ThumbCardsRow

import focusstate.FocusStateLambda

import ui.layout.g

import groups.GroupOutlines

import kotlin.math.max
import kotlin.reflect.KFunction

import localization.localized

import messagehost.rememberMessageHostState

import messagehostslot.MessageHostSlot

import nodes.NodeOutlines

import outlines.content.ContentOutlines

import renamemap.RenameMapViewModel

import renamemapcontent.RenameMapContent

import renamemaprestart.RenameMapRestart

import renamemapstate.RenameMapState

import scaffold.AppScaffold
import scaffold.DefaultScaffoldStyle

import scaffoldcolors.ScaffoldColors

import snackbarslot.SnackbarHostSlot

import survey.ProgramAssistantSurveyState
import survey.ProgramAssistantSurveyViewModel

import surveylambdas.SurveyBody
import surveylambdas.SurveyBottomBar
import surveylambdas.SurveyContentRestart
import surveylambdas.SurveyLaunchEffect
import surveylambdas.SurveyScreenRestart

import theme.appAccents
import theme.appColors
import theme.themeValues

import tokens.AppDimensions
import tokens.AppTypography

import topbar.NavigateUpAction

import uikit.ViewTag
import uikit.textOf

import app.ui11.AppText

import v0.W0_2

import y0.Q_2
import y0.W_2
import y0.l_2
import y0.p_2

// Edge 0 lays the sheet out against the left side, any other value against the right side.
class SideSheetOffsetCalculator(
    val sideSheetBehavior: SideSheetBehavior<View>,
    val edge: Int
) {
    val insetSize: Int
        get() {
            return when (edge) {
                // Clamped at 0, so the inset is never negative even when s0 + t0 is below zero.
                0 -> max(0, sideSheetBehavior.s0 + sideSheetBehavior.t0)
                else -> max(0, sideSheetBehavior.r0 - sideSheetBehavior.q0 - sideSheetBehavior.t0)
            }
        }

    val outerOffset: Int
        get() {
            return when (edge) {
                // On edge 0 the offset is negative: with q0 = 300 and t0 = 16 it is -316.
                0 -> -sideSheetBehavior.q0 - sideSheetBehavior.t0
                else -> sideSheetBehavior.r0
            }
        }

    val sideFlag: Int
        get() {
            return when (edge) {
                0 -> 1
                else -> 0
            }
        }

    fun getChildOffset(child: View): Int {
        return when (edge) {
            // Edge 0 measures from the child's right side plus t0, the other edge from its left
            // side minus t0.
            0 -> child.right + sideSheetBehavior.t0
            else -> child.left - sideSheetBehavior.t0
        }
    }

    fun setSideMargin(marginLayoutParams: ViewGroup.MarginLayoutParams, currentLateralMargin: Int) {
        when (edge) {
            // Only the margin on the sheet's own side is written; the opposite margin keeps its
            // value.
            0 -> marginLayoutParams.leftMargin = currentLateralMargin
            else -> marginLayoutParams.rightMargin = currentLateralMargin
        }
    }

    companion object {
        @JvmStatic
        fun RenameMapScreen(
            changed: Int,
            viewModel: RenameMapViewModel,
            navController: w_2,
            currentMapName: String,
            composer: p_2
        ) {
            composer.V(1113213045)
            var dirty: Int
            // Each argument takes three bits of changed and dirty: 4 means changed, 2 means
            // unchanged. The check only runs when the caller passed no state for that argument.
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(currentMapName)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(viewModel)) 32 else 16)
            }
            // Skips the body when no argument changed since the last composition.
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.i(navController)) 256 else 128) else dirty) and 0x93) == 146 && composer.A()) {
                // 0x93 masks the three arguments' changed bits; 146 means all three are unchanged,
                // and composer.A() must also allow skipping.
                composer.N()
            } else {
                val stateFlow = viewModel.stateHolder.state
                val readonlyState = d0_2(stateFlow)
                val defaultContext = M_2.a
                // A null map name becomes the empty string, so the trim compare below always has
                // text on both sides.
                val mapName = (y0.d_2.y(readonlyState, cC.o_2.a, composer, 0, 0).value as RenameMapState).map.name ?: ""
                composer.T(1344768123)
                var savedName = composer.J()
                val empty = l_2.a
                // The remembered name state is only created on first composition, seeded from the
                // map name at that moment, so later state updates do not overwrite what the user
                // typed.
                if (savedName == empty) {
                    savedName = y0.d_2.R(mapName, Q_2.y)
                    composer.d0(savedName)
                }
                val nameState = savedName as W_2
                composer.q(false)
                // Surrounding whitespace in the typed name is ignored when deciding whether the
                // name changed.
                val nameChanged = mapName != (nameState.value as String).trim()
                val tag = ViewTag()
                val scopeValue = composer.J()
                val coroutineScope = ((if (scopeValue == empty) NodeOutlines.rememberScopeCanceller(y0.d_2.C(composer), composer) else scopeValue) as y0.w_2).a
                val hostState = rememberMessageHostState(composer)
                val modifier = g.k(L0.o_2.a)
                val header = ContentOutlines.localizedString("RenameMap_Header", composer, 1344781749)
                val navChanged = composer.i(navController)
                var popBack = composer.J()
                // The popBackStack reference is cached and rebuilt only when navController
                // changes, so the back action keeps the same identity across recompositions.
                if (navChanged || popBack == empty) {
                    val reference: () -> Unit = navController::popBackStack
                    composer.d0(reference)
                    popBack = reference
                }
                AppScaffold(
                    modifier,
                    false,
                    false,
                    null,
                    header,
                    GroupOutlines.endGroupWithBackAction(composer, false, popBack as () -> Unit, null, 6),
                    null,
                    null,
                    null,
                    G0.g.c(-955380986, MessageHostSlot(hostState, 12), composer),
                    null,
                    null,
                    null,
                    G0.g.c(-6634473, RenameMapContent(tag, nameChanged, viewModel, currentMapName, coroutineScope, hostState, navController, nameState), composer),
                    null,
                    null,
                    composer,
                    805306368,
                    3072,
                    56782
                )
            }
            val recomposeScope = composer.u()
            if (recomposeScope != null) {
                // The restart lambda captures the original changed flags so this screen can be
                // recomposed on its own later.
                recomposeScope.d = RenameMapRestart(currentMapName, viewModel, navController, changed, 0)
            }
        }

        @JvmStatic
        fun ProgramAssistantSurveyScreen(
            navController: w_2,
            viewModel: ProgramAssistantSurveyViewModel,
            composer: p_2,
            changed: Int
        ) {
            composer.V(-754752553)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.i(navController)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Two arguments here, so the mask is 0x13 and 18 means both are unchanged.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.i(viewModel)) 32 else 16) else dirty) and 0x13) == 18 && composer.A()) {
                composer.N()
            } else {
                val viewState = y0.d_2.y(viewModel.viewState, null, composer, 0, 1)
                val tag = ViewTag()
                composer.T(538304616)
                val viewModelChanged = composer.i(viewModel)
                var effect = composer.J()
                val empty = l_2.a
                // The launch effect is recreated whenever the view model changes, so a new view
                // model reruns it.
                if (viewModelChanged || effect == empty) {
                    effect = SurveyLaunchEffect(viewModel, null)
                    composer.d0(effect)
                }
                val effectBlock = effect as (Any?, Any?) -> Any?
                composer.q(false)
                // The key passed is the constant true, so the effect is not restarted by
                // recomposition alone.
                y0.d_2.f(effectBlock, true, composer)
                composer.T(538308924)
                val hostValue = composer.J()
                // The host state is created once and reused from the slot table after that.
                val hostState = (if (hostValue == empty) GroupOutlines.createHostState(composer) else hostValue) as W0_2
                composer.q(false)
                val modifier = g.k(L0.o_2.a)
                composer.T(1060571587)
                val primaryBackground = appColors(composer).primaryBackground()
                val secondaryBackground = appColors(composer).secondaryBackground()
                composer.T(679709188)
                val accent = appAccents(composer).accent()
                composer.q(false)
                val colors = ScaffoldColors(secondaryBackground, primaryBackground, accent)
                // The nav change check and the popBack caching below follow the same pattern as in
                // RenameMapScreen.
                val navChanged = GroupOutlines.switchGroupChanged(538315991, navController, composer, false)
                var popBack = composer.J()
                if (navChanged || popBack == empty) {
                    val reference: () -> Unit = navController::popBackStack
                    composer.d0(reference)
                    popBack = reference
                }
                val onNavigateUp = popBack as () -> Unit
                composer.q(false)
                val navigateUpAction = NavigateUpAction(onNavigateUp)
                val style = DefaultScaffoldStyle
                AppScaffold(
                    modifier,
                    false,
                    false,
                    null,
                    null,
                    null,
                    navigateUpAction,
                    null,
                    null,
                    G0.g.c(1879409000, SnackbarHostSlot(hostState, 3), composer),
                    colors,
                    style,
                    G0.g.c(185265592, SurveyBottomBar(0, tag, viewState, viewModel), composer),
                    G0.g.c(1112020345, SurveyBody(0, tag, viewState, viewModel), composer),
                    null,
                    null,
                    composer,
                    805306368,
                    3456,
                    49598
                )
            }
            val recomposeScope = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = SurveyScreenRestart(navController, viewModel, changed, 0)
            }
        }

        @JvmStatic
        fun LayoutContainer(
            modifier: r_2,
            startPadding: Float,
            endPadding: Float,
            clipToBackground: Boolean,
            colorBuilder: L0.c_2,
            content: G0.f_2,
            composer: p_2,
            changed: Int
        ) {
            var clip = clipToBackground
            composer.V(452220953)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.d(startPadding)) 32 else 16)
            }
            // 0xc00 marks clipToBackground as fixed, since it is overwritten below, so it never
            // counts as changed.
            var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.d(endPadding)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (composer.g(colorBuilder)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.i(content)) 131072 else 65536)
            }
            if ((0x12493 and dirtyAll) == 74898 && composer.A()) {
                composer.N()
            } else {
                composer.P()
                // Bit 1 of changed marks a call that passed defaults; when the composer is not in
                // its default-setup state the defaults are skipped, otherwise clip is reset to
                // false.
                if ((changed and 1) != 0 && !composer.z()) {
                    composer.N()
                } else {
                    clip = false
                }
                composer.r()
                composer.T(-1885967617)
                // A padding counts as changed when the composer sees a new value or the caller's
                // bits already marked it changed (the 256 pattern).
                val endChanged = ((dirtyAll and 0x380) xor 0x180) > 256 && composer.d(endPadding) || (dirtyAll and 0x180) == 256
                // Non-short-circuit "or" keeps every change check evaluated.
                val policyChanged = (((dirtyAll and 0x70) xor 0x30) > 32 && composer.d(startPadding) || (dirtyAll and 0x30) == 32) or endChanged or
                    ((dirtyAll and 0x1c00) == 2048) or ((0xe000 and dirtyAll) == 16384)
                var policy = composer.J()
                if (policyChanged || policy == l_2.a) {
                    policy = ContainerMeasurePolicy(clip, endPadding, startPadding, colorBuilder)
                    composer.d0(policy)
                }
                val measurePolicy = policy as h1.M_2
                composer.q(false)
                // The key hash is read before the node is emitted, so it is compared against what
                // the slot table stored.
                val keyHash = composer.P
                val localMap = composer.n()
                val materializedModifier = L0.a_2.d(modifier, composer)
                val nodeFactory = j1.j.b
                // Packs the modifier and content change bits into the layout emitter's argument
                // layout; the low 6 marks the first argument as static.
                val contentMask = (((((dirtyAll shl 3) and 0x70) or ((dirtyAll shr 15) and 0xe)) shl 6) and 0x380) or 6
                composer.X()
                // A new layout node is created only while inserting; otherwise the existing node
                // is reused.
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.g0()
                }
                // Each property is applied through an updater, so the node only changes when the
                // value differs from the stored one.
                y0.d_2.Y(j1.j.g, measurePolicy, composer)
                y0.d_2.Y(j1.j.f, localMap, composer)
                val setKeyHash = j1.j.j
                // The key hash is rewritten on insert or whenever it differs from the stored
                // value.
                if (composer.O || composer.J() != keyHash) {
                    NodeOutlines.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                y0.d_2.Y(j1.j.d, materializedModifier, composer)
                ContentOutlines.emitContent((contentMask shr 6) and 0xe, content, composer, true)
            }
            val recomposeScope = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = ContainerRestart(modifier, startPadding, endPadding, clip, colorBuilder, content, changed)
            }
        }

        @JvmStatic
        fun ProgramAssistantSurveyContent(
            viewModel: ProgramAssistantSurveyViewModel,
            viewState: ProgramAssistantSurveyState,
            tag: ViewTag,
            composer: p_2,
            changed: Int
        ) {
            composer.V(1000645017)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.i(viewModel)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.i(viewState)) 32 else 16)
            }
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.i(tag)) 256 else 128) else dirty) and 0x93) == 146 && composer.A()) {
                composer.N()
            } else {
                composer.T(-1295625550)
                var firstState = composer.J()
                val empty = l_2.a
                val policy = Q_2.y
                // Two boolean states start false and survive recomposition: one for past focus and
                // one for current focus. The focus lambda updates both.
                if (firstState == empty) {
                    firstState = y0.d_2.R(false, policy)
                    composer.d0(firstState)
                }
                val wasFocused = firstState as W_2
                var secondState = GroupOutlines.restartGroup(-1295623662, composer, false)
                if (secondState == empty) {
                    secondState = y0.d_2.R(false, policy)
                    composer.d0(secondState)
                }
                val isFocused = secondState as W_2
                composer.q(false)
                val base = L0.o_2.a
                AppText(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.a_2.q(base, 0.0F, (themeValues.dimensions as AppDimensions).titleTopSpacing(), 0.0F, 0.0F, 13),
                        (themeValues.dimensions as AppDimensions).horizontalSpacing(),
                        0.0F,
                        2
                    ),
                    textOf(localized("Feed_ProgramAssistantSurvey_Title")),
                    null,
                    (themeValues.typography as AppTypography).title(),
                    appColors(composer).primaryText(),
                    0,
                    0.0F,
                    0.0,
                    5,
                    0,
                    0.0F,
                    0.0,
                    composer,
                    0,
                    0,
                    3812
                )
                val cardsModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.q(base, 0.0F, (themeValues.dimensions as AppDimensions).sectionTopSpacing(), 0.0F, 0.0F, 13),
                    (themeValues.dimensions as AppDimensions).sectionHorizontalSpacing(),
                    0.0F,
                    2
                )
                val thumbCards = viewState.thumbCards
                composer.T(-1295602133)
                val thumbViewModelChanged = composer.i(viewModel)
                var thumbClick = composer.J()
                // Method references are rebuilt only when the view model changes, so the callbacks
                // the children receive stay the same instance otherwise.
                if (thumbViewModelChanged || thumbClick == empty) {
                    thumbClick = viewModel::onThumbCardClick
                    composer.d0(thumbClick)
                }
                val thumbFunction = thumbClick as KFunction<*>
                composer.q(false)
                val onThumbCardClick = thumbFunction as (Any?) -> Unit
                ThumbCardsRow(cardsModifier, thumbCards, viewState.selectedThumbCard, onThumbCardClick, composer, 0)
                val fieldModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.q(base, 0.0F, (themeValues.dimensions as AppDimensions).fieldTopSpacing(), 0.0F, 0.0F, 13),
                    (themeValues.dimensions as AppDimensions).horizontalSpacing(),
                    0.0F,
                    2
                )
                val label = localized("MoreFeedback_ProgramAssistant_Label")
                composer.T(-1295592089)
                val textViewModelChanged = composer.i(viewModel)
                var textChange = composer.J()
                if (textViewModelChanged || textChange == empty) {
                    val reference = viewModel::onTextChange
                    composer.d0(reference)
                    textChange = reference
                }
                val textFunction = textChange as KFunction<*>
                composer.q(false)
                val focused = isFocused.value as Boolean
                val onTextChange = textFunction as (String) -> Unit
                composer.T(-1295590465)
                var focusChange = composer.J()
                // The focus lambda is created once, since its captured states are themselves
                // remembered and never replaced.
                if (focusChange == empty) {
                    focusChange = FocusStateLambda(wasFocused, isFocused, 2)
                    composer.d0(focusChange)
                }
                val onFocusChange = focusChange as (Any?) -> Unit
                composer.q(false)
                FeedbackTextField(fieldModifier, label, viewState.feedbackText, focused, onTextChange, onFocusChange, composer, 196608)
            }
            val recomposeScope = composer.u()
            if (recomposeScope != null) {
                recomposeScope.d = SurveyContentRestart(viewModel, viewState, tag, changed, 0)
            }
        }
    }
}
