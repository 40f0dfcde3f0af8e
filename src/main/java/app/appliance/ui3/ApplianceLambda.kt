package app.appliance.ui3

import app.flow12.OptionalValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * The merged flow collector that app.flow6's FlowBuilders puts between an upstream flow and its
 * downstream [delegate] for every variant above 3; [kind] is the number the compiled code gives the
 * call site. Its one kind, 21 (the pelrovo settings' page props, whose values come as
 * app.flow12 Success or Failure results), hands on each success's value and drops the rest, just
 * as app.dispatch's SuspendLambdaDispatcher does for the optional values of its kinds 24, 25 and
 * 27. A value that is no such result passes on unchanged.
 */
class ApplianceLambda(
    val delegate: FlowCollector<Any?>,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is OptionalValue) {
            value.getValue()?.let { delegate.emit(it) }
        } else {
            delegate.emit(value)
        }
    }

    suspend operator fun invoke(value: Any?) = emit(value)
}
