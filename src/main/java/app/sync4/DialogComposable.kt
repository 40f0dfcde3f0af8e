/*
 * Forwards holder and content to k4_2.j as a two-argument composable, with kind choosing how the
 * changed flags for that call are formed.
 */
package app.sync4

import app.screens2.k4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags

class DialogComposable(@JvmField val holder: androidx.compose.runtime.saveable.SaveableStateHolder, @JvmField val content: ComposableLambda, @JvmField val changed: Int, @JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(a0: Any?, a1: Any?): Any? = when (kind) {
        0 -> {
            val p = a0 as Composer
            // Skips only when the incoming flags masked by 0xb equal 2 and the composer allows
            // skipping; kind 1 never skips.
            if (((a1 as Number).toInt() and 0xb) == 2 && p.skipping) {
                p.skipToGroupEnd()
            } else {
                // Shifts the stored flags right by 3, keeps the 0x70 bits and sets 8. For example,
                // changed 0x380 gives 0x70 or 8 = 0x78, and changed 0 gives 8.
                val contentChanged = (changed shr 3) and 0x70 or 8
                k4_2.j(holder, content, p, contentChanged)
            }
            Unit
        }
        else -> {
            val p = a0 as Composer
            // Sets bit 0 of changed before RecomposeScopeImplKt.updateChangedFlags; kind 0 derives its flags from changed
            // instead.
            val updatedChanged = updateChangedFlags(changed or 1)
            k4_2.j(holder, content, p, updatedChanged)
            Unit
        }
    }
}
