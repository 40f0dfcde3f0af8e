/*
 * Emits false into the given flow collector each time it is invoked.
 */
package app.checkout.models

import kotlinx.coroutines.flow.FlowCollector

internal class EmitFalseContinuation {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        collector.emit(false)
    }
}
