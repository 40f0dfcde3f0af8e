/*
 * Turns side sheet geometry into offsets, an inset and a margin for one screen edge. The companion
 * hosts two screens, a survey content block and a layout container, each written against the
 * Compose runtime with an explicit Composer. Each of these functions opens a restart group and
 * builds a dirty mask from the caller's changed bits. It skips to the group's end when the mask
 * shows every argument unchanged and composer.skipping is true, and otherwise rebuilds its output.
 * States, callbacks, scopes and the measure policy live in the composer's remembered slots, so
 * they outlive a single recomposition and are recreated only when what they capture changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)

package feedback.ui

import androidx.compose.ui.Modifier

import androidx.navigation.NavController

import kotlinx.coroutines.Dispatchers

import kotlinx.coroutines.flow.asStateFlow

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

import app.connectivity2.localized

import messagehost.rememberMessageHostState

import messagehostslot.MessageHostSlot

import nodes.NodeOutlines

import outlines.content.ContentOutlines

import app.actions2.ActionViewModel as RenameMapViewModel

import renamemapcontent.RenameMapContent

import renamemaprestart.RenameMapRestart

import renamemapstate.RenameMapState

import scaffold.AppScaffold
import scaffold.DefaultScaffoldStyle

import scaffoldcolors.ScaffoldColors

import snackbarslot.SnackbarHostSlot

import app.feedback6.SurveyState as ProgramAssistantSurveyState
import app.feedback6.SurveyViewModel as ProgramAssistantSurveyViewModel

import surveylambdas.SurveyBody
import surveylambdas.SurveyBottomBar
import surveylambdas.SurveyContentRestart
import surveylambdas.SurveyLaunchEffect
import surveylambdas.SurveyScreenRestart

import theme.appColors as appAccents
import theme.appColors
import theme.AppTheme as themeValues

import app.design.AppDimensions
import tokens.AppTypography

import topbar.NavigateUpAction

import app.connectivity2.LabelResolver as ViewTag
import uikit.textOf

import app.ui11.AppText

import androidx.compose.material3.SnackbarHostState
import adapters.ComposeBridge
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import kotlin.coroutines.EmptyCoroutineContext

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
// Edge 0 lays the sheet out against the left side, any other value against the right side.
class SideSheetOffsetCalculator(
    val sideSheetBehavior: SideSheetBehavior<View>,
    val edge: Int
) {
    /**
     * For edge 0 this is s0 + t0; for other edges it is r0 - q0 - t0. Both results are clamped at
     * zero, so with r0 = 1080, q0 = 1000 and t0 = 100 the raw -20 is reported as 0.
     */
    val insetSize: Int
        get() {
            return when (edge) {
                0 -> max(0, sideSheetBehavior.s0 + sideSheetBehavior.t0)
                else -> max(0, sideSheetBehavior.r0 - sideSheetBehavior.q0 - sideSheetBehavior.t0)
            }
        }

    /**
     * This value is not clamped. For edge 0 it is the negated sum, so q0 = 400 and t0 = 16 give
     * -416. Any other edge returns r0 unchanged.
     */
    val outerOffset: Int
        get() {
            return when (edge) {
                0 -> -sideSheetBehavior.q0 - sideSheetBehavior.t0
                else -> sideSheetBehavior.r0
            }
        }

    /**
     * This is the inverse of the edge test: 1 only for edge 0, and 0 for every other value,
     * including negative ones.
     */
    val sideFlag: Int
        get() {
            return when (edge) {
                0 -> 1
                else -> 0
            }
        }

    /**
     * Works from the child's outer side. Edge 0 adds t0 to the right edge, and other edges
     * subtract t0 from the left edge. A child spanning 0 to 300 with t0 = 16 gives 316 for edge 0
     * and -16 otherwise.
     */
    fun getChildOffset(child: View): Int {
        return when (edge) {
            0 -> child.right + sideSheetBehavior.t0
            else -> child.left - sideSheetBehavior.t0
        }
    }

    /**
     * Only the margin on this calculator's side is written; the opposite margin keeps whatever
     * value the params already hold.
     */
    fun setSideMargin(marginLayoutParams: ViewGroup.MarginLayoutParams, currentLateralMargin: Int) {
        when (edge) {
            0 -> marginLayoutParams.leftMargin = currentLateralMargin
            else -> marginLayoutParams.rightMargin = currentLateralMargin
        }
    }

    /**
     * Every function here receives the Composer and a changed bitmask explicitly. Each argument
     * owns a three-bit slot at shifts 1, 4, 7, 10, 13 and 16, in the order the checks below test
     * them. For a slot left empty by the caller, the code writes 2, 16, 128 and so on for an
     * unchanged argument, and 4, 32, 256 and so on for a changed one.
     */
    companion object {
        @JvmStatic
        fun RenameMapScreen(
            changed: Int,
            viewModel: RenameMapViewModel,
            navController: NavController,
            currentMapName: String,
            composer: Composer
        ) {
            // The restart group opened here is closed by endRestartGroup below on both the skip
            // path and the compose path, so the two calls always pair up.
            composer.startRestartGroup(1113213045)
            var dirty: Int
            // Only a slot the caller left at zero is filled in. currentMapName is compared with
            // equals through composer.changed, while a caller-filled slot is copied as it is.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(currentMapName)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // changedInstance compares by identity, so a new view model object counts as
                // changed even when it is equal to the old one.
                dirty = dirty or (if (composer.changedInstance(viewModel)) 32 else 16)
            }
            // Skips the body when no argument changed since the last composition.
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(navController)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
                // 0x93 masks the three arguments' changed bits; 146 means all three are unchanged,
                // and composer.skipping must also allow skipping.
                composer.skipToGroupEnd()
            } else {
                // The state flow is wrapped read-only and collected on Dispatchers.Main. The
                // collected value is cast to RenameMapState, and a null map name becomes an empty
                // string.
                val stateFlow = viewModel.stateHolder.state
                val readonlyState = stateFlow.asStateFlow()
                val defaultContext = Dispatchers.Default
                val mapName = (ComposeBridge.collectAsState(readonlyState, Dispatchers.Main, composer, 0, 0).value as RenameMapState).map.name ?: ""
                composer.startReplaceGroup(1344768123)
                // The edit state is seeded with the first collected name and filled only while the
                // slot is Composer.Empty. Later emissions therefore never overwrite the text the
                // user is typing.
                var savedName = composer.rememberedValue()
                val empty = Composer.Empty
                if (savedName == empty) {
                    savedName = mutableStateOf(mapName, structuralEqualityPolicy())
                    composer.updateRememberedValue(savedName)
                }
                val nameState = savedName as MutableState<Any?>
                composer.endReplaceGroup()
                // Only the edited text is trimmed, so trailing spaces alone do not count as a
                // change: a state name "Home" against the text "Home " gives false.
                val nameChanged = mapName != (nameState.value as String).trim()
                val tag = ViewTag()
                val scopeValue = composer.rememberedValue()
                // The remembered slot holds the canceller wrapper, and the coroutine scope is read
                // from it. The same scope is therefore reused on every recomposition instead of
                // being created again.
                val coroutineScope = ((if (scopeValue == empty) CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer)).also { composer.updateRememberedValue(it) } else scopeValue) as CompositionScopedCoroutineScopeCanceller).coroutineScope
                val hostState = rememberMessageHostState(composer)
                val modifier = g.k(Modifier)
                val header = ContentOutlines.localizedString("RenameMap_Header", composer, 1344781749)
                // The pop-back reference is rebuilt whenever the navController instance changes.
                // This keeps the back action from calling popBackStack on an earlier controller.
                val navChanged = composer.changedInstance(navController)
                var popBack = composer.rememberedValue()
                if (navChanged || popBack == empty) {
                    val reference: () -> Unit = navController::popBackStack
                    composer.updateRememberedValue(reference)
                    popBack = reference
                }
                // The content lambda captures the edit state, the nameChanged flag, the scope and
                // the host state. It is wrapped with composableLambda under a fixed key, as is the
                // message host slot.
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
                    composableLambda(composer, -955380986, true, MessageHostSlot(hostState, 12)),
                    null,
                    null,
                    null,
                    composableLambda(composer, -6634473, true, RenameMapContent(tag, nameChanged, viewModel, currentMapName, coroutineScope, hostState, navController, nameState)),
                    null,
                    null,
                    composer,
                    805306368,
                    3072,
                    56782
                )
            }
            // Only a non-null scope is updated. It receives a restart object built from the
            // original arguments and the caller's changed value, not from dirty.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(RenameMapRestart(currentMapName, viewModel, navController, changed, 0))
            }
        }

        @JvmStatic
        fun ProgramAssistantSurveyScreen(
            navController: NavController,
            viewModel: ProgramAssistantSurveyViewModel,
            composer: Composer,
            changed: Int
        ) {
            // Two arguments share the mask here: navController in the first slot and viewModel in
            // the second, and both are compared by identity.
            composer.startRestartGroup(-754752553)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(navController)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The mask 0x13 keeps bit 0 plus the low bit of both slots. A result of 18 (2 + 16)
            // means both arguments are unchanged and bit 0 is clear.
            if (((if ((changed and 0x30) == 0) dirty or (if (composer.changedInstance(viewModel)) 32 else 16) else dirty) and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // viewState is collected without a dispatcher, unlike the rename screen, which
                // passes Dispatchers.Main.
                val viewState = ComposeBridge.collectAsState(viewModel.viewState, null, composer, 0, 1)
                val tag = ViewTag()
                composer.startReplaceGroup(538304616)
                val viewModelChanged = composer.changedInstance(viewModel)
                // The effect object is recreated when the viewModel instance changes. It is then
                // handed to ComposeBridge.LaunchedEffect with the constant key true.
                var effect = composer.rememberedValue()
                val empty = Composer.Empty
                if (viewModelChanged || effect == empty) {
                    effect = SurveyLaunchEffect(viewModel, null)
                    composer.updateRememberedValue(effect)
                }
                val effectBlock = effect as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                ComposeBridge.LaunchedEffect(true, effectBlock, composer, 0)
                composer.startReplaceGroup(538308924)
                val hostValue = composer.rememberedValue()
                // SnackbarHostState is created once and kept in its slot. The snackbar slot below
                // receives this same instance on every pass.
                val hostState = (if (hostValue == empty) SnackbarHostState().also { composer.updateRememberedValue(it) } else hostValue) as SnackbarHostState
                composer.endReplaceGroup()
                val modifier = g.k(Modifier)
                composer.startReplaceGroup(1060571587)
                val primaryBackground = appColors(composer).primaryBackground()
                val secondaryBackground = appColors(composer).secondaryBackground()
                composer.startReplaceGroup(679709188)
                val accent = appAccents(composer).accent()
                composer.endReplaceGroup()
                // The scaffold colours are passed in the order read here: secondary background,
                // then primary background, then accent.
                val colors = ScaffoldColors(secondaryBackground, primaryBackground, accent)
                // This follows the same rebuild-on-new-controller rule as the rename screen, but
                // the change test goes through GroupOutlines.switchGroupChanged. The replace group
                // opened for the colours closes only after the reference is stored.
                val navChanged = GroupOutlines.switchGroupChanged(538315991, navController, composer, false)
                var popBack = composer.rememberedValue()
                if (navChanged || popBack == empty) {
                    val reference: () -> Unit = navController::popBackStack
                    composer.updateRememberedValue(reference)
                    popBack = reference
                }
                val onNavigateUp = popBack as () -> Unit
                composer.endReplaceGroup()
                val navigateUpAction = NavigateUpAction(onNavigateUp)
                val style = DefaultScaffoldStyle
                // The bottom bar and the body receive the same collected viewState, tag and
                // viewModel, so both render from one value of the state.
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
                    composableLambda(composer, 1879409000, true, SnackbarHostSlot(hostState, 3)),
                    colors,
                    style,
                    composableLambda(composer, 185265592, true, SurveyBottomBar(0, tag, viewState, viewModel)),
                    composableLambda(composer, 1112020345, true, SurveyBody(0, tag, viewState, viewModel)),
                    null,
                    null,
                    composer,
                    805306368,
                    3456,
                    49598
                )
            }
            // As in the rename screen, the restart object carries the arguments and the caller's
            // changed value.
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                recomposeScope.updateScope(SurveyScreenRestart(navController, viewModel, changed, 0))
            }
        }

        @JvmStatic
        fun LayoutContainer(
            modifier: Modifier,
            startPadding: Float,
            endPadding: Float,
            clipToBackground: Boolean,
            colorBuilder: Alignment.Horizontal,
            content: ComposableLambda,
            composer: Composer,
            changed: Int
        ) {
            // clip starts as the argument but can be overwritten in the defaults block below. The
            // measure policy and the restart object both capture that possibly overwritten value.
            var clip = clipToBackground
            composer.startRestartGroup(452220953)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(startPadding)) 32 else 16)
            }
            // clipToBackground is never compared. Its slot is always given 0xc00 instead, and the
            // skip mask below reads bit 10 of that as unchanged.
            var dirtyAll = (if ((changed and 0x180) == 0) dirty or (if (composer.changed(endPadding)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                dirtyAll = dirtyAll or (if (composer.changed(colorBuilder)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirtyAll = dirtyAll or (if (composer.changedInstance(content)) 131072 else 65536)
            }
            // The mask 0x12493 takes bit 0 plus the low bit of each of the six slots. The target
            // 74898 is 0x12492, the value reached when all six read as unchanged and bit 0 is
            // clear.
            if ((0x12493 and dirtyAll) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Unless bit 0 of changed is set and the defaults are still valid, clip is reset
                // to false. A caller's true therefore survives only in that one case.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    clip = false
                }
                composer.endDefaults()
                composer.startReplaceGroup(-1885967617)
                // This is true when the endPadding slot holds 256, or when it holds a value the
                // code cannot decide from the bits alone and composer.changed reports a change.
                // Slot 128 gives 128 xor 384 = 256, which is not above 256, and 128 is not 256, so
                // the result is false. Slot 256 gives 384, so composer.changed is asked, and 256
                // equals 256, so the result is true.
                val endChanged = ((dirtyAll and 0x380) xor 0x180) > 256 && composer.changed(endPadding) || (dirtyAll and 0x180) == 256
                // Non-short-circuit "or" keeps every change check evaluated.
                val policyChanged = (((dirtyAll and 0x70) xor 0x30) > 32 && composer.changed(startPadding) || (dirtyAll and 0x30) == 32) or endChanged or
                    ((dirtyAll and 0x1c00) == 2048) or ((0xe000 and dirtyAll) == 16384)
                // The measure policy is rebuilt when startPadding, endPadding or colorBuilder is
                // reported changed. Otherwise the remembered instance is reused together with the
                // clip value it captured.
                var policy = composer.rememberedValue()
                if (policyChanged || policy == Composer.Empty) {
                    // The constructor receives clip, endPadding, startPadding and colorBuilder,
                    // with the two paddings in the opposite order from this function's parameters.
                    policy = ContainerMeasurePolicy(clip, endPadding, startPadding, colorBuilder)
                    composer.updateRememberedValue(policy)
                }
                val measurePolicy = policy as MeasurePolicy
                composer.endReplaceGroup()
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materializedModifier = composer.materialize(modifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Only the content slot survives this mask. The modifier bits are shifted to 10
                // through 12 and dropped by 0x380, while the content bits land at 7 through 9. For
                // example, unchanged content (65536) gives 2, then 128, then 134.
                val contentMask = (((((dirtyAll shl 3) and 0x70) or ((dirtyAll shr 15) and 0xe)) shl 6) and 0x380) or 6
                composer.startReusableNode()
                // A new layout node is created only while inserting. On recomposition the existing
                // node is reused and only its properties are set again.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is pushed to the node only on insertion or when it differs from the
                // remembered value, so an unchanged hash does not update the node.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                // Shifting back by 6 and masking with 0xe hands emitContent only the content
                // slot's bits. That is 2 for unchanged content and 4 for changed content, since
                // 262 shifted gives 4.
                ContentOutlines.emitContent((contentMask shr 6) and 0xe, content, composer, true)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart object captures clip after the defaults step rather than the
                // original clipToBackground.
                recomposeScope.updateScope(ContainerRestart(modifier, startPadding, endPadding, clip, colorBuilder, content, changed))
            }
        }

        @JvmStatic
        fun ProgramAssistantSurveyContent(
            viewModel: ProgramAssistantSurveyViewModel,
            viewState: ProgramAssistantSurveyState,
            tag: ViewTag,
            composer: Composer,
            changed: Int
        ) {
            // viewModel, viewState and tag are all compared by identity. A new but equal viewState
            // instance therefore still runs the body.
            composer.startRestartGroup(1000645017)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changedInstance(viewModel)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(viewState)) 32 else 16)
            }
            // This is the same 0x93 against 146 test as the rename screen, applied here to
            // viewModel, viewState and tag.
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(tag)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1295625550)
                // Both focus flags start false and are stored once. A new viewState never resets
                // them.
                var firstState = composer.rememberedValue()
                val empty = Composer.Empty
                val policy = structuralEqualityPolicy<Boolean>()
                if (firstState == empty) {
                    firstState = mutableStateOf(false, policy)
                    composer.updateRememberedValue(firstState)
                }
                val wasFocused = firstState as MutableState<Any?>
                // The second flag is read through GroupOutlines.restartGroup under its own key and
                // filled only when that call returns Composer.Empty.
                var secondState = GroupOutlines.restartGroup(-1295623662, composer, false)
                if (secondState == empty) {
                    secondState = mutableStateOf(false, policy)
                    composer.updateRememberedValue(secondState)
                }
                val isFocused = secondState as MutableState<Any?>
                composer.endReplaceGroup()
                val base = Modifier
                // The title's modifier is built from titleTopSpacing and horizontalSpacing in the
                // theme dimensions. Its text is looked up by key through localized.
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
                    appColors(composer).primaryText().value.toLong(),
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
                // The thumb-card click handler is a bound reference to viewModel.onThumbCardClick.
                // It is rebuilt when the viewModel instance changes so clicks never reach a
                // replaced view model, and it is cast from KFunction to a one-argument function
                // before use.
                val thumbCards = viewState.thumbCards
                composer.startReplaceGroup(-1295602133)
                val thumbViewModelChanged = composer.changedInstance(viewModel)
                var thumbClick = composer.rememberedValue()
                if (thumbViewModelChanged || thumbClick == empty) {
                    thumbClick = viewModel::onThumbCardClick
                    composer.updateRememberedValue(thumbClick)
                }
                val thumbFunction = thumbClick as KFunction<*>
                composer.endReplaceGroup()
                val onThumbCardClick = thumbFunction as (Any?) -> Unit
                // The row gets both the card list and viewState.selectedThumbCard, so the
                // selection shown follows the state rather than a local flag.
                ThumbCardsRow(cardsModifier, thumbCards, viewState.selectedThumbCard, onThumbCardClick, composer, 0)
                val fieldModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.a_2.q(base, 0.0F, (themeValues.dimensions as AppDimensions).fieldTopSpacing(), 0.0F, 0.0F, 13),
                    (themeValues.dimensions as AppDimensions).horizontalSpacing(),
                    0.0F,
                    2
                )
                val label = localized("MoreFeedback_ProgramAssistant_Label")
                composer.startReplaceGroup(-1295592089)
                val textViewModelChanged = composer.changedInstance(viewModel)
                var textChange = composer.rememberedValue()
                // The text handler follows the same rule as the click handler: it is rebuilt only
                // for a new viewModel instance.
                if (textViewModelChanged || textChange == empty) {
                    val reference = viewModel::onTextChange
                    composer.updateRememberedValue(reference)
                    textChange = reference
                }
                val textFunction = textChange as KFunction<*>
                composer.endReplaceGroup()
                // Reading isFocused.value during composition subscribes this scope to the flag, so
                // a focus change recomposes the content.
                val focused = isFocused.value as Boolean
                val onTextChange = textFunction as (String) -> Unit
                composer.startReplaceGroup(-1295590465)
                var focusChange = composer.rememberedValue()
                // This lambda has no change key. That holds because it captures only the two
                // stored flags, which keep the same objects for as long as these slots live.
                if (focusChange == empty) {
                    focusChange = FocusStateLambda(wasFocused, isFocused, 2)
                    composer.updateRememberedValue(focusChange)
                }
                val onFocusChange = focusChange as (Any?) -> Unit
                composer.endReplaceGroup()
                // The field shows viewState.feedbackText, so typed text appears only after the
                // view model publishes a new viewState and this function runs again.
                FeedbackTextField(fieldModifier, label, viewState.feedbackText, focused, onTextChange, onFocusChange, composer, 196608)
            }
            val recomposeScope = composer.endRestartGroup()
            if (recomposeScope != null) {
                // The restart object carries viewModel, viewState, tag and the caller's changed
                // value.
                recomposeScope.updateScope(SurveyContentRestart(viewModel, viewState, tag, changed, 0))
            }
        }
    }
}
