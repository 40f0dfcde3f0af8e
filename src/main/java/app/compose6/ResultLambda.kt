/*
 * Bundles seven three-argument callbacks: kind picks the branch, and first and second hold what
 * that branch captured. Kind 0 resolves a span style's font and sets a typeface span on a
 * Spannable; kind 1 measures and lays out a child, reporting zero size during lookahead when a
 * predicate rejects the transition state; kind 4 turns pointer changes into drag deltas for a
 * channel, launching a DragEventLoop on first use. The other kinds run against a composer, reading
 * remembered slots in a fixed sequence that must stay the same between calls. Every branch casts
 * its arguments, so a mismatched kind fails on the cast.
 */
package app.compose6

import android.graphics.Typeface
import android.text.Spannable
import app.animation.AnimationLambda
import app.animation.Animator
import app.animation.TransitionScope
import app.constraints.LayoutConstraints
import androidx.compose.ui.text.font.FontFamily.Resolver as FontResolver
import app.font.ImmutableTypefaceResult
import app.font.TextFontWeight
import app.geometry.PackedOffset
import app.gesture.DragDelta
import app.gesture.DragEventLoop
import app.gesture.DragNode
import app.gesture.GestureLambda
import app.indication.IndicationFactory
import app.indication.IndicationModifier
import app.interaction.InteractionSource
import app.interaction.PressGestureHandler
import app.items.ItemListScope
import app.items.ItemListState
import app.launch.Launcher
import app.layout.LayoutMeasurable
import app.layout.LayoutScope
import app.modifier.EmptyModifier
import androidx.compose.ui.Modifier as UiModifier
import app.offset.OffsetAnimation
import app.offset.OffsetAnimationEffect
import app.paragraph.ParagraphIntrinsics
import app.paragraph.TypefaceResolver
import app.placement.PlaceLambda
import app.pointer.PointerChange
import app.pointer.PointerInput
import app.runtime.ComposerSlots
import app.runtime.ComputedValue
import app.runtime.GroupComposer
import app.runtime.MutableValue
import app.runtime.RuntimeEffects
import app.runtime.ScopeHolder
import app.runtime.SlotMarker
import app.scope.ContentScope
import app.scopes.ScopeFactory
import app.span.FontSpan
import app.textstyle.TextSpanStyle
import app.typeface.TypefaceTracker
import app.util.SizePacking
import app.util.VelocityTracking
import app.velocity.VelocityTracker
import app.work.ChannelFactory
import kotlin.jvm.internal.Lambda

class ResultLambda(val kind: Int, val first: Any?, val second: Any?) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val spanStyle = p1 as TextSpanStyle
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val fontFamily = spanStyle.fontFamily
                // Unset attributes fall back to Normal weight, style value 0 and synthesis value 1
                // before resolution.
                val fontWeight = spanStyle.fontWeight ?: TextFontWeight.Normal
                val style = spanStyle.fontStyle
                val fontStyle = if (style != null) style.value else 0
                val synthesis = spanStyle.fontSynthesis
                val fontSynthesis = if (synthesis != null) synthesis.value else 1
                val intrinsics = (second as TypefaceResolver).intrinsics as ParagraphIntrinsics
                val result = (intrinsics.fontResolver as FontResolver).resolve(fontFamily, fontWeight, fontStyle, fontSynthesis)
                val typeface: Typeface
                // A non-immutable result is wrapped in a new TypefaceTracker that links to the
                // intrinsics' previous tracker and replaces it, so earlier trackers stay reachable
                // from the intrinsics; the span then takes the tracker's typeface instead of
                // reading the result directly.
                if (result !is ImmutableTypefaceResult) {
                    val previous = intrinsics.typefaceTracker
                    val tracker = TypefaceTracker(result, previous)
                    intrinsics.typefaceTracker = tracker
                    typeface = tracker.typeface as Typeface
                } else {
                    typeface = result.value as Typeface
                }
                val span = FontSpan(1, typeface)
                // 33 == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                (first as Spannable).setSpan(span, start, end, 33)
                Unit
            }

            1 -> {
                val scope = p1 as LayoutScope
                val placeable = (p2 as LayoutMeasurable).measure((p3 as LayoutConstraints).value)
                val size: Long
                // Only during lookahead is the captured predicate asked about the transition's
                // current state; if it returns false the size is 0L, so both halves unpack to 0
                // and the layout reports 0 by 0 even though the child was measured. Outside
                // lookahead the measured size is always used.
                if (scope.isLookingAhead()) {
                    val value = (second as TransitionScope).state.getValue()
                    if (!((first as (Any?) -> Any?).invoke(value) as Boolean)) {
                        size = 0L
                    } else {
                        size = SizePacking.pack(placeable.width, placeable.height)
                    }
                } else {
                    size = SizePacking.pack(placeable.width, placeable.height)
                }
                // width in the high 32 bits, height in the low 32 bits
                val width = (size shr 32).toInt()
                val height = (size and 0xffffffffL).toInt()
                val placement = PlaceLambda(placeable, 2)
                scope.layout(width, height, emptyMap<Any?, Any?>(), placement)
            }

            2 -> {
                p1 as UiModifier
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                // This startGroup and the endGroup(false) below must stay paired; the indication
                // itself is created inside the group on every call.
                composer.startGroup(-353972293)
                val indication = (first as IndicationFactory).create(second as InteractionSource, composer)
                val changed = composer.changed(indication)
                var remembered = composer.rememberedValue()
                // The IndicationModifier is rebuilt only when the indication differs from the one
                // recorded last time or the slot is still empty; otherwise the remembered instance
                // is returned.
                if (changed || remembered === ComposerSlots.EMPTY) {
                    remembered = IndicationModifier(indication)
                    composer.updateRememberedValue(remembered)
                }
                val modifier = remembered as IndicationModifier
                composer.endGroup(false)
                modifier
            }

            3 -> {
                p1 as ContentScope
                val composer = p2 as GroupComposer
                // When the changed flags masked with 0x11 equal 16 and the composer reports it may
                // skip, nothing is recomposed; any other combination runs the body.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    var remembered = composer.rememberedValue()
                    // The ItemListScope is created once and kept in the slot, so later passes
                    // reuse the same instance.
                    if (remembered === ComposerSlots.EMPTY) {
                        remembered = ItemListScope()
                        composer.updateRememberedValue(remembered)
                    }
                    val listScope = remembered as ItemListScope
                    // Items left from the previous pass are cleared before the captured builder
                    // runs on the reused scope, which then renders against the captured
                    // ItemListState.
                    listScope.items.clear()
                    (first as GestureLambda).invoke(listScope)
                    listScope.render(second as ItemListState, composer, 0)
                }
                Unit
            }

            4 -> {
                val change = p1 as PointerChange
                val previous = p2 as PointerChange
                val offset = (p3 as PackedOffset).packed
                val node = first as DragNode
                // Changes that the node's canDrag predicate rejects are ignored completely: no
                // velocity sample and no delta.
                if ((node.canDrag as (Any?) -> Any?).invoke(change) as Boolean) {
                    // The first accepted change creates the channel if needed and launches one
                    // DragEventLoop; isListening keeps later changes from launching another.
                    if (!node.isListening) {
                        if (node.channel == null) {
                            node.channel = ChannelFactory.create(Int.MAX_VALUE, 6, null)
                        }
                        node.isListening = true
                        Launcher.launch(node.coroutineScope, null, null, DragEventLoop(node, null), 3)
                    }
                    VelocityTracking.addChange(second as VelocityTracker, change)
                    // The delta is the previous change's position minus the packed offset passed
                    // as p3, wrapped in DragDelta; it is sent only when a channel exists.
                    val delta = PackedOffset.minus(previous.position, offset)
                    val channel = node.channel
                    if (channel != null) {
                        channel.trySend(DragDelta(delta))
                    }
                }
                Unit
            }

            5 -> {
                p1 as UiModifier
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                composer.startGroup(-102778667)
                val remembered = composer.rememberedValue()
                val empty = ComposerSlots.EMPTY
                val scope = ((if (remembered === empty) ScopeFactory.remember(RuntimeEffects.compositionContext(composer), composer) else remembered) as ScopeHolder).scope
                var stateValue = composer.rememberedValue()
                if (stateValue === empty) {
                    // The state holder starts as null and persists across passes; both the
                    // disposable effect and the press handler receive it.
                    stateValue = RuntimeEffects.mutableValueOf(null, SlotMarker.policy)
                    composer.updateRememberedValue(stateValue)
                }
                val state = stateValue as MutableValue
                val updated = RuntimeEffects.rememberUpdated(first as (Any?) -> Any?, composer)
                val interactionSource = second as InteractionSource
                val sourceChanged = composer.changed(interactionSource)
                var effect = composer.rememberedValue()
                // The disposable effect is rebuilt only when the interaction source changes or on
                // the first pass, and is keyed on that source.
                if (sourceChanged || effect === empty) {
                    effect = GestureLambda(23, state, interactionSource)
                    composer.updateRememberedValue(effect)
                }
                RuntimeEffects.disposableEffect(interactionSource, effect as (Any?) -> Any?, composer)
                val modifier = EmptyModifier
                // The PressGestureHandler is recreated when the scope instance, the interaction
                // source or the updated-callback holder changes, or on the first pass.
                val changed = composer.changedInstance(scope) or composer.changed(interactionSource) or composer.changed(updated)
                var block = composer.rememberedValue()
                if (changed || block === empty) {
                    val source = second as InteractionSource
                    val handler = PressGestureHandler(scope, state, source, updated, null)
                    composer.updateRememberedValue(handler)
                    block = handler
                }
                // The result is built from EmptyModifier with pointer input keyed on the
                // interaction source, and the group closes only after it is built.
                val result = PointerInput.pointerInput(modifier, interactionSource, block as (Any?, Any?) -> Any?)
                composer.endGroup(false)
                result
            }

            else -> {
                p1 as UiModifier
                val composer = p2 as GroupComposer
                (p3 as Number).toInt()
                composer.startGroup(759876635)
                var computed = composer.rememberedValue()
                val empty = ComposerSlots.EMPTY
                if (computed === empty) {
                    computed = RuntimeEffects.computed(first as () -> Any?)
                    composer.updateRememberedValue(computed)
                }
                val target = computed as ComputedValue
                var animatorValue = composer.rememberedValue()
                if (animatorValue === empty) {
                    // The animator starts at the computed offset read on the first pass and uses
                    // OffsetAnimation's threshold and converter; later passes do not recreate it
                    // with a newer value.
                    val current = (target.getValue() as PackedOffset).packed
                    val initial = PackedOffset(current)
                    val threshold = OffsetAnimation.threshold
                    val thresholdOffset = PackedOffset(threshold)
                    val converter = OffsetAnimation.converter
                    animatorValue = Animator(initial, converter, thresholdOffset, 8)
                    composer.updateRememberedValue(animatorValue)
                }
                val animator = animatorValue as Animator
                val key = Unit
                val animatorChanged = composer.changedInstance(animator)
                var effect = composer.rememberedValue()
                // The effect linking target and animator is rebuilt only when the animator
                // instance changes; it is launched with Unit as key, which never differs between
                // passes.
                if (animatorChanged || effect === empty) {
                    effect = OffsetAnimationEffect(target, animator, null)
                    composer.updateRememberedValue(effect)
                }
                RuntimeEffects.launchedEffect(effect as (Any?, Any?) -> Any?, key, composer)
                val animationState = animator.state
                val stateChanged = composer.changed(animationState)
                var reader = composer.rememberedValue()
                if (stateChanged || reader === empty) {
                    reader = AnimationLambda(2, animationState)
                    composer.updateRememberedValue(reader)
                }
                val valueReader = reader as () -> Any?
                val modifier = (second as (Any?) -> Any?).invoke(valueReader) as UiModifier
                composer.endGroup(false)
                modifier
            }
        }
    }

}
