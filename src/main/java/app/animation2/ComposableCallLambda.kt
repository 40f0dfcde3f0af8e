/*
 * Stores the arguments of one of two composable calls so that the call can be replayed. Each
 * secondary constructor packs its arguments into the shared fields and fixes the variant. invoke
 * then casts the fields back and re-issues the call with the composer it receives. The mask passed
 * to invoke is ignored, and the stored flags are used instead.
 */
package app.animation2

import androidx.compose.animation.core.Transition
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Alignment
import app.ui10.AnimatedContentInternal
import kotlin.jvm.internal.Lambda
import v0.u0_2

class ComposableCallLambda private constructor(
    val variant: Int,
    val number: Int,
    val transition: Any?,
    val content: androidx.compose.runtime.internal.ComposableLambda,
    val modifier: Any?,
    val transitionSpec: Function<*>,
    val contentKey: Any?,
    val contentAlignment: Any?,
    val flags: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    /**
     * In this variant the field names follow the other call. Here transition holds topSlot,
     * modifier holds overlaySlot, transitionSpec holds actionSlot, contentKey holds the insets and
     * contentAlignment holds bottomSlot, while number goes first in the call and flags is the
     * changed mask.
     */
    constructor(
        number: Int,
        topSlot: Function2<*, *, *>,
        content: androidx.compose.runtime.internal.ComposableLambda,
        overlaySlot: Function2<*, *, *>,
        actionSlot: Function2<*, *, *>,
        insets: WindowInsets,
        bottomSlot: Function2<*, *, *>,
        flags: Int,
    ) : this(1, number, topSlot, content, overlaySlot, actionSlot, insets, bottomSlot, flags)

    constructor(
        transition: Transition<*>,
        modifier: androidx.compose.ui.Modifier,
        transitionSpec: Function1<*, *>,
        contentAlignment: Alignment,
        contentKey: Function1<*, *>,
        content: androidx.compose.runtime.internal.ComposableLambda,
        changed: Int,
        defaults: Int,
    ) : this(0, changed, transition, content, modifier, transitionSpec, contentKey, contentAlignment, defaults)

    // Re-invokes the captured composable call with updated change flags.
    override fun invoke(p1: Any?, p2: Any?): Any? = when (variant) {
        0 -> {
            val composer = p1 as androidx.compose.runtime.Composer
            (p2 as Number).toInt()
            // The lowest bit is ORed into the stored changed mask before updateChangedFlags, which
            // forces the replayed call to recompose. flags passes the stored defaults through
            // unchanged.
            val updatedFlags = androidx.compose.runtime.updateChangedFlags(number or 1)
            AnimatedContentInternal(
                transition as Transition<*>, modifier as androidx.compose.ui.Modifier, transitionSpec as (Any?) -> Any?,
                contentAlignment as Alignment, contentKey as (Any?) -> Any?, content, composer, updatedFlags, flags
            )
            Unit
        }
        else -> {
            val composer = p1 as androidx.compose.runtime.Composer
            (p2 as Number).toInt()
            // The same forcing applies here, using flags as the changed mask because number is an
            // ordinary argument in this variant.
            val updatedFlags = androidx.compose.runtime.updateChangedFlags(flags or 1)
            u0_2.b(
                number, transition as Function2<*, *, *>, content, modifier as Function2<*, *, *>,
                transitionSpec as Function2<*, *, *>, contentKey as WindowInsets, contentAlignment as Function2<*, *, *>,
                composer, updatedFlags
            )
            Unit
        }
    }
}
