/*
 * Provides three composable bodies chosen by variant, and the six captured values are recast in
 * each. Variant 0 renders one child of an animated content container. It remembers the enter/exit
 * transform, a target-state modifier and the visibility and disposal predicates, then hands them
 * to the shared visibility animation together with content built from AnimatedContentLambda.
 * Variant 1 lays out a scan screen in a ConstraintLayout and constrains a header and a button
 * column against each other. The column ends with an optional manual-entry button, and the owner
 * is signalled when layout helpers change. The last variant turns window insets into content
 * padding and calls the content with it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.animation2

import androidx.compose.ui.platform.testTag

import androidx.compose.foundation.layout.fillMaxWidth

import adapters.ComposeBridge
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater

import app.actions2.ActionViewModel as ProvisioningActions
import android.content.res.Configuration
import androidx.compose.ui.platform.LocalConfiguration
import button.Buttons
import constraints.LinkConstraint
import constraints.SizedLinkConstraint
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import handlers.ActionLambda
import headers.ScreenHeader
import kotlin.jvm.internal.Lambda
import app.setup.ButtonVariant
import app.setup.ScanScreen as ProvisioningScanState
import app.connectivity2.StringResolver
import app.localization.StringSource

@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class ScreenContentLambda private constructor(
    val variant: Int,
    val transition: Any?,
    val targetState: Any?,
    val transitionSpec: Any?,
    val rootScope: Any?,
    val currentlyVisible: Any?,
    val content: Any?,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    /**
     * This constructor is used for variant 0 and the padding variant, and the values keep their
     * positions. For the padding variant, transition is the insets, targetState the measure scope,
     * transitionSpec and rootScope are lists, currentlyVisible is an optional pixel height and
     * content is the padded content.
     */
    constructor(
        transition: Any?,
        targetState: Any?,
        transitionSpec: Any?,
        rootScope: Any?,
        currentlyVisible: Any?,
        content: androidx.compose.runtime.internal.ComposableLambda,
        variant: Int,
    ) : this(variant, transition, targetState, transitionSpec, rootScope, currentlyVisible, content)

    /**
     * This constructor always builds variant 1. transition holds the shown state, targetState the
     * layout scope, transitionSpec the helpers callback, rootScope the box constraints,
     * currentlyVisible the screen state and content the actions.
     */
    constructor(
        shown: androidx.compose.runtime.MutableState<*>,
        layoutScope: ConstraintLayoutScope,
        onHelpersChanged: Function0<*>,
        maxSize: BoxWithConstraintsScope,
        stringSource: StringSource,
        state: ProvisioningScanState,
        actions: ProvisioningActions,
    ) : this(1, shown, layoutScope, onHelpersChanged, maxSize, state, actions)

    // Several composable bodies share this class; the variant picks one.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            // The body is skipped when the caller's low two bits equal 2 and the composer allows
            // skipping.
            if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                var transform = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                val spec = transitionSpec as Function1<Any?, Any?>
                val scope = rootScope as AnimatedContentRootScope
                // The spec is asked for the transform only on the first composition and the result
                // is never refreshed. Its enter part therefore stays as first computed.
                if (transform === empty) {
                    transform = spec.invoke(scope) as ContentTransition
                    composer.updateRememberedValue(transform)
                }
                val specOnEnter = transform as ContentTransition
                val anim = transition as Transition<Any?>
                val initial = anim.segment.targetState
                val target = targetState
                // This tracks whether the segment's target equals this child's state, and the exit
                // is recomputed only when that comparison flips. For example, a segment target of
                // A with child A gives NONE; once the segment moves to B, child A asks the spec
                // for a fresh exit.
                val initialChanged = composer.changed(initial == target)
                var exitValue = composer.rememberedValue()
                if (initialChanged || exitValue === empty) {
                    // When the segment's target state already equals this target, no exit runs;
                    // otherwise the spec is asked again for its exit.
                    exitValue = if (anim.segment.targetState == target) ExitSpec.NONE else (spec.invoke(scope) as ContentTransition).exit
                    composer.updateRememberedValue(exitValue)
                }
                val exit = exitValue as ExitSpec
                var node = composer.rememberedValue()
                                if (node === empty) {
                    // The modifier is remembered once, and its isTarget flag is overwritten below
                    // on each composition instead of rebuilding it.
                    node = TargetStateModifier(target == anim.targetState)
                    composer.updateRememberedValue(node)
                }
                val targetModifier = node as TargetStateModifier
                val enter = specOnEnter.enter
                val base = androidx.compose.ui.Modifier
                val transformChanged = composer.changedInstance(specOnEnter)
                var measure = composer.rememberedValue()
                // The layout lambda is rebuilt only for a new transform instance.
                if (transformChanged || measure === empty) {
                    measure = MeasureLambda(0, specOnEnter)
                    composer.updateRememberedValue(measure)
                }
                val layoutModifier = base.layout(measure as androidx.compose.ui.layout.MeasureScope.(androidx.compose.ui.layout.Measurable, androidx.compose.ui.unit.Constraints) -> androidx.compose.ui.layout.MeasureResult)
                val isTarget = target == anim.targetState
                targetModifier.isTarget = isTarget
                val modifier = layoutModifier.then(targetModifier)
                val targetChanged = composer.changedInstance(target)
                var visible = composer.rememberedValue()
                // The child counts as visible exactly while the state checked equals its own
                // target.
                if (targetChanged || visible === empty) {
                    visible = { state: Any? -> state == target }
                    composer.updateRememberedValue(visible)
                }
                val exitChanged = composer.changed(exit)
                var dispose = composer.rememberedValue()
                // The disposal check returns true only when both states are PostExit and the exit
                // data does not ask to hold the content.
                if (exitChanged || dispose === empty) {
                    dispose = { current: androidx.compose.animation.EnterExitState, next: androidx.compose.animation.EnterExitState ->
                        current == androidx.compose.animation.EnterExitState.PostExit &&
                            next == androidx.compose.animation.EnterExitState.PostExit && !exit.data.hold
                    }
                    composer.updateRememberedValue(dispose)
                }
                // The content is passed as a remembered composable lambda that runs
                // AnimatedContentLambda variant 0. currentlyVisible becomes primary and this
                // child's target becomes secondary, so the child's effect, size record and content
                // run inside the animated visibility.
                androidx.compose.animation.a_2.a(
                    anim, visible as Function1<*, *>, modifier, enter, exit, dispose as Function2<*, *, *>,
                    ComposeBridge.rememberComposableLambda(-616195562, true, AnimatedContentLambda(currentlyVisible, target, scope, content, 0), composer, 54),
                    composer, 12582912
                )
            }
            Unit
        }
        1 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            val changed = (p2 as Number).toInt() and 3
            val unit = Unit
            if (changed == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                (transition as androidx.compose.runtime.MutableState<Any?>).value = unit
                val layoutScope = targetState as ConstraintLayoutScope
                // The helpers hash is captured before reset, so any change made while constraining
                // can be detected once the layout is done.
                val helpersHash = layoutScope.helpersHashCode
                layoutScope.reset()
                composer.startReplaceGroup(-1955629667)
                val refs = layoutScope.createRefs()
                val headerRef = refs.component1()
                val buttonsRef = refs.component2()
                val screenWidthDp = (composer.consume(LocalConfiguration) as Configuration).screenWidthDp
                // The margin is half the difference between the available width and the screen
                // width, with a floor of 128. For example, maxWidth 600 with screenWidthDp 360
                // gives 120, raised to 128, while 1000 and 360 give 320. The same value pads both
                // axes of the header and the column.
                val margin = Math.max(((rootScope as BoxWithConstraintsScope).maxWidth.value - screenWidthDp) / 2, 128.0f)
                val state = currentlyVisible as ProvisioningScanState
                val title = StringResolver.resolve(state.title)
                val subtitle = StringResolver.resolve(state.subtitle)
                val base = androidx.compose.ui.Modifier
                val headerModifier = base.padding(margin.dp, margin.dp)
                composer.startReplaceGroup(-2141271597)
                val buttonsRefChanged = composer.changed(buttonsRef)
                var headerBlock = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // The header's constraint block captures the buttons reference and is rebuilt only
                // when that reference changes.
                if (buttonsRefChanged || headerBlock === empty) {
                    headerBlock = LinkConstraint(buttonsRef, 0)
                    composer.updateRememberedValue(headerBlock)
                }
                val headerConstraints = headerBlock as Function1<*, *>
                composer.endReplaceGroup()
                ScreenHeader.Header(
                    with(layoutScope) { headerModifier.constrainAs(headerRef, headerConstraints as ConstrainScope.() -> Unit) }, title, subtitle, 0, state.headerContent(),
                    composer, 3072, 0
                )
                val buttonsModifier = base.fillMaxWidth(1.0f).padding(margin.dp, margin.dp)
                composer.startReplaceGroup(-2141251447)
                val headerChanged = composer.changed(headerRef) or composer.changed(screenWidthDp)
                var buttonsBlock = composer.rememberedValue()
                // The column's block depends on the header reference and screenWidthDp, so a
                // change in either rebuilds it.
                if (headerChanged || buttonsBlock === empty) {
                    buttonsBlock = SizedLinkConstraint(headerRef, screenWidthDp)
                    composer.updateRememberedValue(buttonsBlock)
                }
                val buttonsConstraints = buttonsBlock as Function1<*, *>
                composer.endReplaceGroup()
                val columnModifier = with(layoutScope) { buttonsModifier.constrainAs(buttonsRef, buttonsConstraints as ConstrainScope.() -> Unit) }
                // The column node is emitted by hand in a fixed order: measure policy, locals, key
                // hash and modifier, and only then its children.
                val measurePolicy = ComposeBridge.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(columnModifier)
                val factory = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // The weighted spacer takes the column's leftover height, so a button that follows
                // sits after all of it.
                ComposeBridge.Spacer(with(ColumnScopeInstance) { base.weight(1.0f) }, composer, 0)
                composer.startReplaceGroup(-480514806)
                val manualEntryLabel = state.manualEntryLabel
                // The button appears only when the state supplies a label, and it is disabled
                // while the state is busy. Its click callback is rebuilt when the state or actions
                // instance changes.
                if (manualEntryLabel != null) {
                    val buttonModifier = base.testTag("Provisioning enter barcode manually button")
                    val buttonVariant = ButtonVariant.TEXT
                    val label = StringResolver.resolve(manualEntryLabel)
                    val enabled = !state.isBusy
                    composer.startReplaceGroup(-480498774)
                    val stateChanged = composer.changedInstance(state)
                    val actions = content as ProvisioningActions
                    val clickChanged = stateChanged or composer.changedInstance(actions)
                    var clickValue = composer.rememberedValue()
                    if (clickChanged || clickValue === empty) {
                        clickValue = ActionLambda(state, actions, false, 5)
                        composer.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as Function0<*>
                    composer.endReplaceGroup()
                    Buttons.Button(
                        buttonModifier, label, buttonVariant, enabled, false, null, onClick, null, null, false, null,
                        false, composer, 390, 0, 4016
                    )
                }
                // Groups close in reverse order of opening: first the button group, then the node,
                // then the outer group started before the refs were created.
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
                // Helpers changed while laying out: notify the owner.
                if (layoutScope.helpersHashCode != helpersHash) {
                    ComposeBridge.SideEffect(transitionSpec as Function0<Unit>, composer, 0)
                }
            }
            unit
        }
        else -> {
            val composer = p1 as androidx.compose.runtime.Composer
            if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val density = targetState as SubcomposeMeasureScope
                val insetsPadding = (transition as WindowInsets).asPaddingValues(density)
                // The top inset is dropped when the first list has entries.
                val top = if ((transitionSpec as ArrayList<*>).isEmpty()) insetsPadding.calculateTopPadding() else Dp(0f)
                // The bottom uses the given pixel height when the second list has entries and a
                // height is set; for example, 168 px at density 2 gives 84 dp. Otherwise it uses
                // the inset's bottom.
                val bottom = if (!(rootScope as ArrayList<*>).isEmpty() && currentlyVisible as Int? != null) {
                    with(density) { (currentlyVisible as Int).toDp() }
                } else {
                    insetsPadding.calculateBottomPadding()
                }
                // Start and end resolve against the measure scope's layout direction, so in
                // right-to-left the left inset becomes the end padding.
                val start = insetsPadding.calculateStartPadding(density.layoutDirection)
                val end = insetsPadding.calculateEndPadding(density.layoutDirection)
                val padding = PaddingValues(start, top, end, bottom)
                (content as androidx.compose.runtime.internal.ComposableLambda).invoke(padding, composer, 0)
            }
            Unit
        }
    }
}
