/*
 * Runs one of three composable bodies chosen by variant, and the four captured values mean
 * different things in each. Variant 0 is the per-child content of an animated content container.
 * It registers a disposable effect, records the child's target size in the root scope and calls
 * the content with a remembered ContentScope. Variant 1 builds a cursor-drawing modifier for a
 * focused text field and returns it. The last variant animates a snackbar's alpha and scale and
 * emits a box around the inner content. Remembered values are read through the composer's slots in
 * a fixed order, so each branch must keep the same sequence of rememberedValue calls across
 * recompositions.
 */
package app.animation2

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy

import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Updater
import adapters.ComposeBridge
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import kotlin.jvm.internal.Lambda
import t0.E0_2
import t0.k2_2
import t0.n2_2
import t0.o2_2

/**
 * Compose invokes this as a three-argument lambda taking an argument, the composer and a changed
 * mask. Each branch casts primary, secondary, scope and content to the types it needs, so a value
 * of the wrong type fails with ClassCastException.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
class AnimatedContentLambda(
    val primary: Any?,
    val secondary: Any?,
    val scope: Any?,
    val content: Any?,
    val variant: Int,
) : Lambda<Any?>(3),
    Function3<Any?, Any?, Any?, Any?> {

    // Several composable bodies share this class; the variant picks one.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (variant) {
        0 -> {
            val visibilityScope = p1 as AnimatedVisibilityScope
            val composer = p2 as androidx.compose.runtime.Composer
            val changed = (p3 as Number).toInt()
            // The scope's change state is computed here only when the caller left the bits under
            // mask 6 clear. If bit 8 is clear it compares by equality, otherwise by instance, and
            // it ORs in 4 for changed or 2 for unchanged.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (if ((changed and 8) == 0) composer.changed(visibilityScope) else composer.changedInstance(visibilityScope)) 4 else 2)
            } else {
                changed
            }
            // The body is skipped only when the bits under 0x13 come out as exactly 18 and the
            // composer allows skipping. That needs the value 2 written above, bit 16 from the
            // caller and bit 1 clear.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val rootScope = scope as AnimatedContentRootScope
                // The effect lambda is rebuilt when primary changes by equality or when secondary
                // or the root scope changes by instance. This keeps its captures current.
                val invalid = composer.changed(primary) or composer.changedInstance(secondary) or composer.changedInstance(rootScope)
                var disposeEffect = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (invalid || disposeEffect === empty) {
                    disposeEffect = Dz.DisposableEffects(primary, secondary, rootScope, 8)
                    composer.updateRememberedValue(disposeEffect)
                }
                ComposeBridge.DisposableEffect(visibilityScope, disposeEffect as Function1<DisposableEffectScope, DisposableEffectResult>, composer, 0)
                // This is overwritten on every composition, so the root scope's map holds this
                // child's latest target size under its state key. The cast requires the scope to
                // be an AnimatedVisibilityScopeImpl.
                rootScope.targetSizeMap[secondary] = (visibilityScope as AnimatedVisibilityScopeImpl).targetSize
                // Remembered scope handed to the animated content.
                var contentScope = composer.rememberedValue()
                // The ContentScope is created only on the first composition at this position and
                // is never rebuilt. The same instance stays even if the visibility scope passed in
                // later differs.
                if (contentScope === empty) {
                    contentScope = ContentScope(visibilityScope)
                    composer.updateRememberedValue(contentScope)
                }
                (content as androidx.compose.runtime.internal.ComposableLambda).invoke(contentScope as ContentScope, secondary, composer, 0)
            }
            Unit
        }
        // Here primary is the cursor brush, secondary the legacy text field state, scope the
        // current TextFieldValue and content the offset mapping.
        1 -> {
            val modifier = p1 as androidx.compose.ui.Modifier
            val composer = p2 as androidx.compose.runtime.Composer
            (p3 as Number).toInt()
            composer.startReplaceGroup(-84507373)
            var remembered = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The cursor animation state is created once per position and kept; the value named
            // interactionSource below is this object.
            if (remembered === empty) {
                remembered = androidx.compose.foundation.text.input.internal.CursorAnimationState()
                composer.updateRememberedValue(remembered)
            }
            val interactionSource = remembered as androidx.compose.foundation.text.input.internal.CursorAnimationState
            val color = primary as Brush
            // 16L marks a color that was left unspecified.
            val colorSpecified = if (color is SolidColor && color.value == Color.Unspecified) 0 else 1
            val result: androidx.compose.ui.Modifier
            // The cursor is drawn only when all four conditions hold: the window is focused, the
            // field has focus, the selection is collapsed to a caret, and the brush is not a
            // SolidColor of Color.Unspecified. A selection from 2 to 5 is not collapsed, so no
            // cursor is drawn.
            if (composer.consume(LocalWindowInfo).isWindowFocused && (secondary as androidx.compose.foundation.text.LegacyTextFieldState).hasFocus && (scope as TextFieldValue).selection.collapsed &&
                colorSpecified != 0
            ) {
                // Each branch opens its own replace group, so the slots remembered for drawing are
                // dropped once the condition turns false.
                composer.startReplaceGroup(808320157)
                val selection = secondary as androidx.compose.foundation.text.LegacyTextFieldState
                val textValue = scope as TextFieldValue
                val range = textValue.selection
                val sourceChanged = composer.changedInstance(interactionSource)
                var launched = composer.rememberedValue()
                // The animation coroutine lambda is rebuilt only for a new cursor state instance.
                // The effect it is handed to is keyed on the annotated text and the selection
                // range.
                if (sourceChanged || launched === empty) {
                    val animateCursor: suspend CoroutineScope.() -> Unit = { interactionSource.snapToVisibleAndAnimate() }
                    launched = animateCursor
                    composer.updateRememberedValue(launched)
                }
                ComposeBridge.LaunchedEffect(textValue.annotatedString, range, launched as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0)
                val layout = content as OffsetMapping
                val inputsChanged = composer.changedInstance(interactionSource) or composer.changedInstance(layout) or composer.changed(textValue) or
                    composer.changedInstance(selection)
                // The draw lambda is rebuilt when any of its five inputs changes. The brush and
                // the text value are compared by equality, and the cursor state, mapping and field
                // state by instance.
                val invalid = composer.changed(color) or inputsChanged
                var draw = composer.rememberedValue()
                if (invalid || draw === empty) {
                    draw = J1.j(interactionSource, layout, textValue, selection, color, 4)
                    composer.updateRememberedValue(draw)
                }
                result = modifier.drawWithContent(draw as ContentDrawScope.() -> Unit)
                composer.endReplaceGroup()
            } else {
                // The empty group keeps the group structure paired with the drawing branch. The
                // plain Modifier companion adds no drawing, so no cursor appears.
                composer.startReplaceGroup(809534830)
                composer.endReplaceGroup()
                result = androidx.compose.ui.Modifier
            }
            // This closes the outer group opened at the start of this branch, after whichever
            // inner group ran.
            composer.endReplaceGroup()
            result
        }
        else -> {
            // Here primary (current) and secondary (target) are both SnackbarData, scope is a list
            // of items and content is a state handed to the dismiss callback. The inner content is
            // emitted inside a box that carries the animated scale, alpha and semantics.
            val innerContent = p1 as Function2<Any?, Any?, Any?>
            val composer = p2 as androidx.compose.runtime.Composer
            var changed = (p3 as Number).toInt()
            // Fills in the inner content's change state when the caller left it undetermined: 4 if
            // the lambda instance changed, 2 otherwise.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changedInstance(innerContent)) 4 else 2)
            }
            if ((changed and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val target = secondary as SnackbarData
                val current = primary as SnackbarData
                val isCurrent = current == target
                // The child whose snackbar equals the current one animates over 150 ms, and any
                // other child over 75 ms.
                val duration = if (isCurrent) 150 else 75
                val delay: Int
                if (isCurrent) {
                    val items = scope as ArrayList<*>
                    val nonNullItems = ArrayList<Any>(items.size)
                    val size = items.size
                    for (index in 0 until size) {
                        val item = items[index]
                        if (item != null) {
                            nonNullItems.add(item)
                        }
                    }
                    // The current child waits 75 ms unless the list holds exactly one non-null
                    // item. For example, [a, null, b] leaves two entries, giving 150 ms after a 75
                    // ms delay, while [a, null] starts at once. A list of only nulls counts zero
                    // entries and also gets the delay.
                    delay = if (nonNullItems.size != 1) 75 else 0
                } else {
                    delay = 0
                }
                val alphaSpec = TweenSpec<Float>(duration, delay, LinearEasing)
                val currentChanged = composer.changedInstance(current)
                val state = content as E0_2
                val dismissChanged = currentChanged or composer.changedInstance(state)
                var dismissValue = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                // The dismiss callback is rebuilt when the current snackbar or the state instance
                // changes.
                if (dismissChanged || dismissValue === empty) {
                    dismissValue = k1.r_2(11, current, state)
                    composer.updateRememberedValue(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                var alphaValue = composer.rememberedValue()
                if (alphaValue === empty) {
                    // The start value is fixed at the first composition: 0 when this child is
                    // current and 1 otherwise. Later flips of isCurrent do not reset it; only the
                    // launched effect below moves it.
                    alphaValue = Animatable(if (!isCurrent) 1.0f else 0.0f)
                    composer.updateRememberedValue(alphaValue)
                }
                val alpha = alphaValue as Animatable<Float, AnimationVector1D>
                val alphaChanged = composer.changedInstance(alpha) or composer.changed(isCurrent) or composer.changedInstance(alphaSpec) or composer.changed(onDismiss)
                var alphaEffect = composer.rememberedValue()
                if (alphaChanged || alphaEffect === empty) {
                    alphaEffect = n2_2(alpha, isCurrent, alphaSpec, onDismiss, null)
                    composer.updateRememberedValue(alphaEffect)
                }
                // The alpha effect is keyed on isCurrent. Its lambda is rebuilt whenever the
                // animatable, isCurrent, the tween or the dismiss callback changes.
                ComposeBridge.LaunchedEffect(isCurrent, alphaEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0)
                val alphaState = alpha.asState()
                val scaleSpec = TweenSpec<Float>(duration, delay, FastOutSlowInEasing)
                var scaleValue = composer.rememberedValue()
                if (scaleValue === empty) {
                    // Scale starts at 0.8 for the current child and 1.0 otherwise, again set only
                    // at the first composition.
                    scaleValue = Animatable(if (isCurrent) 0.8f else 1.0f)
                    composer.updateRememberedValue(scaleValue)
                }
                val scale = scaleValue as Animatable<Float, AnimationVector1D>
                val scaleChanged = composer.changedInstance(scale) or composer.changed(isCurrent) or composer.changedInstance(scaleSpec)
                var scaleEffect = composer.rememberedValue()
                if (scaleChanged || scaleEffect === empty) {
                    scaleEffect = o2_2(scale, isCurrent, scaleSpec, null)
                    composer.updateRememberedValue(scaleEffect)
                }
                ComposeBridge.LaunchedEffect(isCurrent, scaleEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>, composer, 0)
                val scaleState = scale.asState()
                // Both animated states are read during composition, so each change in their values
                // recomposes this body and rebuilds the layer with the new scale and alpha.
                val graphicsModifier = androidx.compose.ui.Modifier.graphicsLayer(
                    scaleX = (scaleState.value as Number).toFloat(), scaleY = (scaleState.value as Number).toFloat(),
                    alpha = (alphaState.value as Number).toFloat()
                )
                val semanticsChanged = composer.changedInstance(current)
                var semantics = composer.rememberedValue()
                if (semanticsChanged || semantics === empty) {
                    // The semantics block is rebuilt only when the current snackbar instance
                    // changes.
                    semantics = k2_2(current, 0)
                    composer.updateRememberedValue(semantics)
                }
                val boxModifier = graphicsModifier.semantics(false, semantics as SemanticsPropertyReceiver.() -> Unit)
                // The box node is emitted by hand: the node is reused or created, then its measure
                // policy, composition locals, key hash and modifier are set before the inner
                // content runs inside it.
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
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
                // The key hash is written on insertion or when it differs from the value
                // remembered last time. Because of the short-circuit, the slot is read only when
                // not inserting.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash)
                    composer.apply(keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                // Only the inner content's own change bits, under mask 0xe, are passed on.
                innerContent.invoke(composer, changed and 0xe)
                composer.endNode()
            }
            Unit
        }
    }
}
