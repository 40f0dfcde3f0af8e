package app.flow

import kotlinx.coroutines.flow.FlowCollector

/** The collector a provisioning step emits its actions and states to. */
typealias StepCollector = FlowCollector<Any?>
