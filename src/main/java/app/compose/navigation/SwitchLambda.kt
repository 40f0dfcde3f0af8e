/*
 * Acts as one two-argument function object whose behaviour is chosen by caseIndex, with
 * capturedOwner and capturedArg holding the values each case needs. Most cases are composable
 * bodies: p1 is the Composer and p2 the changed flags, and each either skips its group or emits
 * Compose UI content. That content includes popup layout nodes, navigation destination content,
 * lazy layout items, Material scaffold and dialog pieces, and button rows. Cases 6 and 9 are
 * subcomposition measure blocks that return a measure result, case 4 feeds pointer input to a
 * velocity tracker and a drag channel, case 11 writes trace spans, case 12 forwards an animation
 * step and case 19 compares a pair. Case 6 builds a case 5 instance for its subcomposed content,
 * so those two cases depend on each other.
 */
package app.compose.navigation

import androidx.compose.ui.materialize
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.popup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import android.content.Context
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.ui.platform.LocalContext
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Each instance is fixed to one case when it is constructed, so capturedOwner and capturedArg must
 * hold the types that case casts them to; a mismatch fails with ClassCastException only when
 * invoke runs, not at construction.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class, androidx.compose.material.ExperimentalMaterialApi::class)
class SwitchLambda(
    val caseIndex: Int,
    val capturedOwner: Any?,
    val capturedArg: Any?,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Returns Unit for every case except 6 and 9, which return the measure result, and 19,
        // which returns a Boolean; any caseIndex not listed, including negative ones, falls to the
        // else branch.
        when (caseIndex) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // When the changed flags masked with 3 give 2 and the composer reports skipping,
                // the group is skipped and its previous output stands; for example flags 6 give 6
                // and 3 = 2 and may skip, while flags 7 give 3 and always run. The same test
                // guards the other composable cases that use mask 3.
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val args = arrayOfNulls<Any>(0)
                    // Both captured values are cast to String and handed to the invoker with an
                    // empty argument array, so the target gets no extra parameters; a non-String
                    // value throws before the call.
                    androidx.compose.ui.tooling.ComposableInvoker.invokeComposable(
                        capturedOwner as String,
                        capturedArg as String,
                        composer,
                        *args
                    )
                }
            }
            1 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Marks the popup node in semantics without merging its descendants.
                    val semantics = androidx.compose.ui.Modifier.semantics(false) { popup() }
                    val node = capturedOwner as androidx.compose.ui.window.PopupLayout
                    // The size-change callback is remembered and rebuilt only when the PopupLayout
                    // instance differs from the last composition or nothing is stored yet, so
                    // recompositions with the same node keep one callback object.
                    val changed = composer.changedInstance(node)
                    var onPositioned = composer.rememberedValue()
                    if (changed || onPositioned === androidx.compose.runtime.Composer.Empty) {
                        onPositioned = PopupSizeChanged(node)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // Alpha 0 keeps the popup invisible while the layout cannot yet compute a
                    // position; it becomes fully visible once canCalculatePosition is true.
                    val modifier = semantics.onSizeChanged(onPositioned as (androidx.compose.ui.unit.IntSize) -> Unit)
                        .alpha(if (node.canCalculatePosition) 1.0f else 0.0f)
                    // capturedArg may be null; it becomes the state handed to the popup content,
                    // which is wrapped in a tracked composable lambda and invoked inside the node
                    // below.
                    val state = capturedArg as androidx.compose.runtime.MutableState<*>?
                    val content = androidx.compose.runtime.internal.composableLambda(composer, 606497925, true, PopupCurrentContent(state))
                    val measurePolicy = PopupStackMeasurePolicy
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    // Materializing resolves composed modifiers against this composer, so the node
                    // receives a plain modifier chain.
                    val resolvedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    // Emits the layout node, reusing it when not inserting
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // Measure policy, composition locals, key hash and modifier are all set on the
                    // node before the content runs, so the children are composed into an already
                    // configured parent.
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(measurePolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val hashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is applied only on insertion or when it differs from
                    // the value remembered in the previous composition, which avoids redundant
                    // node updates.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, hashSetter)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    // The content runs between the node start and endNode, so the nodes it emits
                    // become children of this popup node.
                    content.invoke(composer, 6)
                    composer.endNode()
                }
            }
            2 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                // Mask 0xb ignores the bit worth 4: flags 6 give 6 and 0xb = 2, so the group may
                // skip, while flags 10 give 10 and always run.
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The dialog destination's content is cast to a three-argument function taking
                    // the back stack entry, the composer and the flags; capturedArg is the entry
                    // and may be null.
                    val content = (capturedOwner as androidx.navigation.compose.DialogNavigator.Destination).content as Any as Function3<androidx.navigation.NavBackStackEntry?, androidx.compose.runtime.Composer, Int, Unit>
                    content.invoke(capturedArg as androidx.navigation.NavBackStackEntry?, composer, 8)
                }
            }
            3 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val entry = capturedOwner as androidx.navigation.NavBackStackEntry
                    // The entry's destination must be a ComposeNavigator.Destination or the cast
                    // throws; its content is called with the animated scope from capturedArg, the
                    // entry itself, the composer and flags 72.
                    val destination = entry.destination as androidx.navigation.compose.ComposeNavigator.Destination
                    (destination.content as Any as Function4<Any?, androidx.navigation.NavBackStackEntry, androidx.compose.runtime.Composer, Int, Unit>).invoke(capturedArg as androidx.compose.animation.AnimatedVisibilityScope?, entry, composer, 72)
                }
            }
            4 -> {
                // Not a composable case: p1 is a pointer change and p2 the drag offset.
                val change = p1 as androidx.compose.ui.input.pointer.PointerInputChange
                val offset = p2 as androidx.compose.ui.geometry.Offset
                (capturedOwner as androidx.compose.ui.input.pointer.util.VelocityTracker).addPointerInputChange(change)
                // The change is added to the velocity tracker before the delta is sent, so the
                // tracker already holds this event when the delta goes out; a null capturedArg
                // throws at the !!.
                androidx.compose.foundation.gestures.DragChannelAccess.sendDragDelta(capturedArg!!, offset)
            }
            // Body of the content that case 6 subcomposes: capturedOwner is the content lambda and
            // capturedArg the constraints scope it receives.
            5 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    (capturedOwner as androidx.compose.runtime.internal.ComposableLambda).invoke(capturedArg as androidx.compose.foundation.layout.BoxWithConstraintsScope?, composer, 0)
                }
            }
            6 -> {
                val scope = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val constraints = p2 as androidx.compose.ui.unit.Constraints
                // Wraps the measure scope and this pass's constraints into the scope the content
                // receives, so the content can read the constraints it is being measured with.
                val boxScope = ConstraintsBoxScope(scope, constraints)
                val content = capturedArg as androidx.compose.runtime.internal.ComposableLambda?
                val inner = SwitchLambda(5, content, boxScope)
                // Subcomposes under the fixed slot key Unit, so every measure pass reuses the same
                // subcomposition and recomposes it with a fresh case 5 body instead of creating
                // another one.
                val measurables = scope.subcompose(Unit, androidx.compose.runtime.internal.ComposableLambdaImpl(-1945019079, true, inner) as Any as @androidx.compose.runtime.Composable () -> Unit)
                // The captured measure policy measures whatever the subcomposition emitted, using
                // the same constraints, and its result is what invoke returns.
                return with(capturedOwner as androidx.compose.ui.layout.MeasurePolicy) { scope.measure(measurables, constraints) }
            }
            7 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The active flag derived from capturedOwner decides, inside
                    // ReusableContentHost, whether capturedArg's content stays active or is
                    // deactivated for reuse.
                    val active = SwitchLambdaBridges.isNodeActive(capturedOwner)
                    SwitchLambdaBridges.ReusableContentHost(active, capturedArg as Function2<androidx.compose.runtime.Composer, Int, Unit>, composer, 0)
                }
            }
            8 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Composes one lazy layout item from the item content factory with capturedArg
                    // as the item argument; a null capturedArg throws at the !!.
                    androidx.compose.foundation.lazy.layout.LazyItemAccess.itemContent(capturedOwner as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory, capturedArg!!, composer)
                }
            }
            9 -> {
                // p1 and p2 are the subcompose scope and the constraints of one measure pass.
                val scope = p1 as androidx.compose.ui.layout.SubcomposeMeasureScope
                val constraints = p2 as androidx.compose.ui.unit.Constraints
                val itemContent = capturedOwner as androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
                // The captured measure function receives a lazy layout measure scope built from
                // the item content factory and this pass's subcompose scope.
                val itemScope = androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl(itemContent, scope)
                // The function's result is cast to a nullable MeasureResult and returned; any
                // other type throws.
                return (capturedArg as Function2<Any?, Any?, Any?>).invoke(itemScope, constraints) as androidx.compose.ui.layout.MeasureResult?
            }
            10 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The saveable state holder is remembered at this position in the composition
                    // and stored in capturedOwner before the content is invoked, so the content
                    // already finds the wrapped holder set.
                    val holder = SwitchLambdaBridges.rememberSaveableStateHolder(composer, 0)
                    val stateHolder = capturedOwner
                    androidx.compose.foundation.lazy.layout.LazyItemAccess.setWrappedHolder(stateHolder, holder)
                    (capturedArg as androidx.compose.runtime.internal.ComposableLambda).invoke(stateHolder, composer, 0)
                }
            }
            11 -> {
                // The trace writer's write block: each span of the finished trace becomes one
                // serialized event of the open batch.
                val datadogContext = p1 as com.datadog.android.api.context.DatadogContext
                val eventBatchWriter = p2 as com.datadog.android.api.storage.EventBatchWriter
                // capturedOwner must be an ArrayList of spans and capturedArg the writer; both are
                // passed on unchanged together with the context and the batch writer.
                val spans = capturedOwner as ArrayList<*>
                val writer = capturedArg as com.datadog.android.trace.internal.data.TraceWriter
                writer.writeSpans(datadogContext, eventBatchWriter, spans)
            }
            12 -> {
                // Both arguments are converted from Number, so Float, Double or Int values all
                // work; for example 12.5 and 300 become 12.5f and 300.0f.
                val first = (p1 as Number).toFloat()
                val second = (p2 as Number).toFloat()
                // The animate callback of M2 AnchoredDraggableState.animateTo: the value and
                // velocity go to the drag scope's dragTo, and the value is the next start.
                (capturedOwner as androidx.compose.material.AnchoredDragScope).dragTo(first, second)
                (capturedArg as Ref.FloatRef).element = first
            }
            13 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // M2 BottomNavigation's row: full width, inside the insets, at least the
                    // navigation height (56 dp), one selectable group.
                    val modifier = androidx.compose.ui.Modifier.fillMaxWidth()
                        .windowInsetsPadding(capturedOwner as androidx.compose.foundation.layout.WindowInsets)
                        .defaultMinSize(minHeight = androidx.compose.ui.unit.Dp(56.0f))
                        .selectableGroup()
                    // SpaceBetween places the first and last children at the row edges and spreads
                    // the free space between them, and CenterVertically centres each child in the
                    // row's height.
                    val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.SpaceBetween, androidx.compose.ui.Alignment.CenterVertically, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val resolvedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val hashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, hashSetter)
                    }
                    // The content runs only after the modifier is set, with RowScopeInstance as
                    // its receiver so the items can use row-scoped modifiers.
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    (capturedArg as androidx.compose.runtime.internal.ComposableLambda).invoke(androidx.compose.foundation.layout.RowScopeInstance, composer, 6)
                    composer.endNode()
                }
            }
            14 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reading State.value during composition subscribes this group to the state,
                    // so a new value recomposes it; the value must be a Number and is passed on as
                    // a Float, for example 0.5 becomes 0.5f.
                    val value = ((capturedArg as androidx.compose.runtime.State<*>).value as Number).toFloat()
                    (capturedOwner as androidx.compose.runtime.internal.ComposableLambda).invoke(value, composer, 0)
                }
            }
            15 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The theme's body1 style becomes the current text style around capturedArg's
                    // content; a null capturedArg passes the cast and reaches ProvideTextStyle as
                    // null.
                    val style = (capturedOwner as androidx.compose.material.Typography).body1
                    val content = capturedArg as androidx.compose.runtime.internal.ComposableLambda?
                    SwitchLambdaBridges.ProvideTextStyle(style, content as Function2<androidx.compose.runtime.Composer, Int, Unit>, composer, 48)
                }
            }
            16 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the snackbar host state of the captured ScaffoldState is passed to the
                    // captured three-argument function.
                    val value = (capturedArg as androidx.compose.material.ScaffoldState).snackbarHostState
                    (capturedOwner as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(value, composer, 0)
                }
            }
            17 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // capturedOwner is passed without a cast, together with capturedArg's content
                    // and flags 8.
                    SwitchLambdaBridges.ProvideFabPlacement(
                        capturedOwner,
                        capturedArg as Function2<androidx.compose.runtime.Composer, Int, Unit>,
                        composer,
                        8
                    )
                }
            }
            18 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // capturedArg is required here: a null value throws at the !! before the
                    // function is called.
                    val value = capturedArg
                    (capturedOwner as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(value!!, composer, 0)
                }
            }
            // Compares with equals on each side, so distinct but equal objects match and null
            // matches only null; both pairs must match for true.
            19 -> {
                // Whether the pair given is the captured pair (equality of each value).
                return p1 == capturedOwner && p2 == capturedArg
            }
            20 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = androidx.compose.ui.Modifier.padding(SwitchLambdaBridges.alertDialogTitlePadding())
                    // With no capturedOwner function the title is aligned to the start of the
                    // column; when one is present the title is centred horizontally.
                    val alignment = if ((capturedOwner as Function2<*, *, *>?) == null) {
                        androidx.compose.ui.Alignment.Start
                    } else {
                        androidx.compose.ui.Alignment.CenterHorizontally
                    }
                    val modifier = with(androidx.compose.foundation.layout.ColumnScopeInstance) { padded.align(alignment) }
                    // A top-start box that does not pass its minimum constraints down to the title
                    // content.
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val resolvedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val hashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, hashSetter)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    (capturedArg as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    // The title content is the box's only child, and endNode closes the box.
                    composer.endNode()
                }
            }
            21 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Consuming the configuration subscribes this group to it, so a configuration
                    // change recomposes the group and the label below is read from resources
                    // again.
                    composer.consume(LocalConfiguration)
                    val label = (composer.consume(LocalContext) as Context).resources
                        .getString(2131827820)
                    val start = androidx.compose.material3.DialogMinWidth
                    val end = androidx.compose.material3.DialogMaxWidth
                    // Width is held between the dialog minimum and maximum, while both height
                    // bounds are Unspecified and leave the height unconstrained.
                    val padded = (capturedOwner as androidx.compose.ui.Modifier).sizeIn(
                        start,
                        androidx.compose.ui.unit.Dp.Unspecified,
                        end,
                        androidx.compose.ui.unit.Dp.Unspecified
                    )
                    val modifierCompanion = androidx.compose.ui.Modifier
                    // The semantics lambda that sets the pane title is remembered and rebuilt only
                    // when the label string changes, so a new label reaches the semantics tree.
                    val changed = composer.changed(label)
                    var onSemantics = composer.rememberedValue()
                    if (changed || onSemantics === androidx.compose.runtime.Composer.Empty) {
                        onSemantics = { receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver -> receiver.paneTitle = label }
                        composer.updateRememberedValue(onSemantics)
                    }
                    val modifier = padded.then(modifierCompanion.semantics(false, onSemantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit))
                    // Unlike the title box, this box propagates its minimum constraints, so its
                    // content is at least as wide as the dialog minimum.
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, true)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val resolvedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(boxPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val hashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, hashSetter)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    (capturedArg as androidx.compose.runtime.internal.ComposableLambda).invoke(composer, 0)
                    composer.endNode()
                }
            }
            22 -> {
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The button is at least the material3 minimum width and height, and the
                    // captured padding applies inside that minimum because it follows
                    // defaultMinSize in the chain.
                    val modifier = androidx.compose.ui.Modifier
                        .defaultMinSize(androidx.compose.material3.ButtonDefaults.MinWidth, androidx.compose.material3.ButtonDefaults.MinHeight)
                        .padding(capturedOwner as androidx.compose.foundation.layout.PaddingValues)
                    // Children are centred both horizontally and vertically within the row.
                    val rowPolicy = adapters.ComposeBridge.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically, composer, 54)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val resolvedModifier = composer.materialize(modifier)
                    val nodeFactory = androidx.compose.ui.node.ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(locals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
                    val hashSetter = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, hashSetter)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composer).set(resolvedModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
                    (capturedArg as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(androidx.compose.foundation.layout.RowScopeInstance, composer, 6)
                    composer.endNode()
                }
            }
            else -> {
                // Fallback for every caseIndex not matched above: capturedArg may be null and is
                // passed as the list argument of capturedOwner's function.
                val composer = p1 as androidx.compose.runtime.Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val items = capturedArg as ArrayList<*>?
                    (capturedOwner as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(items, composer, 0)
                }
            }
        }
        // Reached by every case that does not return early; cases 6, 9 and 19 return their own
        // values instead.
        return Unit
    }
}
