package app.animation2

import a0.r0_2
import input.session.U0_2
import input.session.i0_2
import kotlin.jvm.internal.Lambda
import o0.m0_2
import t0.E0_2
import t0.k2_2
import t0.n2_2
import t0.o2_2
import t0.p2_2

/**
 * Holds the captured values of three composable bodies; variant selects which body runs, so each
 * field's meaning depends on the variant.
 */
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
            val composer = p2 as y0.p_2
            val changed = (p3 as Number).toInt()
            // When the low two bits of the changed mask are clear, the argument's stability is
            // unknown, so it is compared here and 4 (changed) or 2 (same) is merged in; bit 8
            // chooses which comparison is used.
            val dirty = if ((changed and 6) == 0) {
                changed or (if (if ((changed and 8) == 0) composer.g(visibilityScope) else composer.i(visibilityScope)) 4 else 2)
            } else {
                changed
            }
            // A result of 18 means the argument is unchanged and no recomposition was forced, so
            // the body may be skipped if the composer allows it.
            if ((dirty and 0x13) == 18 && composer.A()) {
                composer.N()
            } else {
                val rootScope = scope as AnimatedContentRootScope
                // Uses non-short-circuit or so every comparison runs and records its slot, keeping
                // the slot table in step on every pass.
                val invalid = composer.g(primary) or composer.i(secondary) or composer.i(rootScope)
                var disposeEffect = composer.J()
                val empty = y0.l_2.a
                // The effect is rebuilt whenever an input changed or the slot is still empty on
                // first composition.
                if (invalid || disposeEffect === empty) {
                    disposeEffect = Dz.g(primary, secondary, rootScope, 8)
                    composer.d0(disposeEffect)
                }
                y0.d_2.c(visibilityScope, disposeEffect as Function1<*, *>, composer)
                // Records this content's target size under its key so the root scope can size the
                // container.
                rootScope.targetSizeMap.i(secondary, (visibilityScope as AnimatedVisibilityScopeImpl).targetSize)
                // Remembered scope handed to the animated content.
                var contentScope = composer.J()
                // Created once and never recreated, so the scope keeps its identity across
                // recompositions.
                if (contentScope === empty) {
                    contentScope = ContentScope()
                    composer.d0(contentScope)
                }
                (content as G0.f_2).j(contentScope as ContentScope, secondary, composer, 0)
            }
            Unit
        }
        1 -> {
            val modifier = p1 as L0.r_2
            val composer = p2 as y0.p_2
            (p3 as Number).toInt()
            // Each T opens a group that a q(false) below closes; both branches must close their
            // own inner group before the outer one closes.
            composer.T(-84507373)
            var remembered = composer.J()
            val empty = y0.l_2.a
            if (remembered === empty) {
                remembered = q0.l_2()
                composer.d0(remembered)
            }
            val interactionSource = remembered as q0.l_2
            val color = primary as S0.p_2
            // 16L marks a color that was left unspecified.
            val colorSpecified = if (color is S0.T_2 && color.a == 16L) 0 else 1
            val result: L0.r_2
            // The draw modifier is only added when every check passes and the color is specified;
            // otherwise the unmodified base modifier is returned.
            if ((composer.l(i0_2.r) as U0_2).a() && (secondary as o0.Y_2).b() && s1.O_2.b((scope as y1.z_2).b) &&
                colorSpecified != 0
            ) {
                composer.T(808320157)
                val selection = secondary as o0.Y_2
                val textValue = scope as y1.z_2
                val range = s1.O_2(textValue.b)
                val sourceChanged = composer.i(interactionSource)
                var launched = composer.J()
                if (sourceChanged || launched === empty) {
                    launched = m0_2(interactionSource, null)
                    composer.d0(launched)
                }
                y0.d_2.g(textValue.a, range, launched as Function2<*, *, *>, composer)
                val layout = content as y1.s_2
                // Plain or is used so every comparison runs and keeps its slot, even once one has
                // already reported a change.
                val inputsChanged = composer.i(interactionSource) or composer.i(layout) or composer.g(textValue) or
                    composer.i(selection)
                val invalid = composer.g(color) or inputsChanged
                var draw = composer.J()
                if (invalid || draw === empty) {
                    draw = J1.j(interactionSource, layout, textValue, selection, color, 4)
                    composer.d0(draw)
                }
                result = androidx.compose.ui.draw.a_2.c(modifier, draw as Function1<*, *>)
                composer.q(false)
            } else {
                composer.T(809534830)
                composer.q(false)
                result = L0.o_2.a
            }
            composer.q(false)
            result
        }
        else -> {
            val innerContent = p1 as Function2<Any?, Any?, Any?>
            val composer = p2 as y0.p_2
            var changed = (p3 as Number).toInt()
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.i(innerContent)) 4 else 2)
            }
            if ((changed and 0x13) == 18 && composer.A()) {
                composer.N()
            } else {
                val target = secondary as p2_2
                val current = primary as p2_2
                val isCurrent = current == target
                // The entering item fades in over 150 ms; the leaving item fades out over 75 ms.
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
                    // The entering item waits 75 ms unless exactly one non-null item remains, in
                    // which case it starts at once.
                    delay = if (nonNullItems.size != 1) 75 else 0
                } else {
                    delay = 0
                }
                val alphaSpec = r0_2<Float>(duration, delay, a0.z_2.d)
                val currentChanged = composer.i(current)
                val state = content as E0_2
                val dismissChanged = currentChanged or composer.i(state)
                var dismissValue = composer.J()
                val empty = y0.l_2.a
                if (dismissChanged || dismissValue === empty) {
                    dismissValue = k1.r_2(11, current, state)
                    composer.d0(dismissValue)
                }
                val onDismiss = dismissValue as Function0<*>
                var alphaValue = composer.J()
                if (alphaValue === empty) {
                    // Alpha starts at 0 for the entering item and at 1 for the leaving one, so
                    // both animate toward the opposite end.
                    alphaValue = a0.c_2.a(if (!isCurrent) 1.0f else 0.0f)
                    composer.d0(alphaValue)
                }
                val alpha = alphaValue as a0.b_2<*, *>
                val alphaChanged = composer.i(alpha) or composer.h(isCurrent) or composer.i(alphaSpec) or composer.g(onDismiss)
                var alphaEffect = composer.J()
                if (alphaChanged || alphaEffect === empty) {
                    alphaEffect = n2_2(alpha, isCurrent, alphaSpec, onDismiss, null)
                    composer.d0(alphaEffect)
                }
                y0.d_2.f(alphaEffect as Function2<*, *, *>, isCurrent, composer)
                val alphaState = alpha.c
                val scaleSpec = r0_2<Float>(duration, delay, a0.z_2.a)
                var scaleValue = composer.J()
                if (scaleValue === empty) {
                    // Scale starts at 0.8 for the entering item and at 1.0 for the leaving one.
                    scaleValue = a0.c_2.a(if (isCurrent) 0.8f else 1.0f)
                    composer.d0(scaleValue)
                }
                val scale = scaleValue as a0.b_2<*, *>
                val scaleChanged = composer.i(scale) or composer.h(isCurrent) or composer.i(scaleSpec)
                var scaleEffect = composer.J()
                if (scaleChanged || scaleEffect === empty) {
                    scaleEffect = o2_2(scale, isCurrent, scaleSpec, null)
                    composer.d0(scaleEffect)
                }
                y0.d_2.f(scaleEffect as Function2<*, *, *>, isCurrent, composer)
                val scaleState = scale.c
                val graphicsModifier = androidx.compose.ui.graphics.a_2.b(
                    L0.o_2.a,
                    (scaleState.d.value as Number).toFloat(), (scaleState.d.value as Number).toFloat(),
                    (alphaState.d.value as Number).toFloat(), 0.0f, 0.0f, 0.0f, 0.0f, 0L, null, false,
                    131064
                )
                val semanticsChanged = composer.i(current)
                var semantics = composer.J()
                if (semanticsChanged || semantics === empty) {
                    semantics = k2_2(current, 0)
                    composer.d0(semantics)
                }
                val boxModifier = q1.n_2.b(graphicsModifier, false, semantics as Function1<*, *>)
                val measurePolicy = g0.s_2.e(L0.b_2.a, false)
                val keyHash = composer.P
                val localMap = composer.n()
                val materialized = L0.a_2.d(boxModifier, composer)
                val factory = j1.j.b
                composer.X()
                // Inserting creates the node from the factory; otherwise the existing node is
                // reused before its properties are updated.
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.g0()
                }
                y0.d_2.Y(j1.j.g, measurePolicy, composer)
                y0.d_2.Y(j1.j.f, localMap, composer)
                val setKeyHash = j1.j.j
                // The key hash is written when inserting or when the stored value differs from the
                // current one.
                if (composer.O || composer.J() != keyHash) {
                    Outlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                y0.d_2.Y(j1.j.d, materialized, composer)
                // Passes on only the bits of the change mask that belong to innerContent.
                innerContent.invoke(composer, changed and 0xe)
                composer.q(true)
            }
            Unit
        }
    }
}
