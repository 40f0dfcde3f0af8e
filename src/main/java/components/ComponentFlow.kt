package components

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Two flows combined into one: each time either gives a value, [transform] builds the result
 * from the latest value of both (pelrovo.PelrovoSettingsFlow: the appliance and its labels into
 * the settings component). [kind] is the number the compiled code gives the call site.
 */
class ComponentFlow(
    private val first: Flow<Any?>,
    private val second: Flow<Any?>,
    private val transform: suspend (Any?, Any?) -> Any?,
    val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(first, second, transform).collect(collector)
    }
}
