package app.tuple

/** Combines the flow state of [provider] with its display form from [formatter]. */
class FlowStateCombiner(val provider: FlowStateProvider, val formatter: FlowStateFormatter)
