/*
 * Passes the given tween and an Instruction to ConscryptDispatch.awaitGesture and suspends until
 * that call returns. The Instruction wraps a ValueSetter built from the two Boolean states and the
 * value 1.
 */
package app.animation

import app.actions.ValueSetter
import d0.Easing
import d0.Instruction
import d0.Spring
import d1.VolumeUnit
import security.conscrypt.ConscryptDispatch
import androidx.compose.runtime.MutableState

class ModeChangeContinuation(
    private val stateA: MutableState<Boolean>,
    private val stateB: MutableState<Boolean>,
) {
    suspend fun run(tween: VolumeUnit) {
        ConscryptDispatch.awaitGesture(
            tween,
            Instruction(Easing.Default, ValueSetter(stateA, stateB, 1), Spring.Start, Spring.End, null)
        )
    }
}
