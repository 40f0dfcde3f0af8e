package channel

/** The collector a store effect emits its follow-up actions into. */
typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
