package appliance

import operation.OperationState

/** What the component lists read of an appliance: the state of its operation. */
interface ApplianceResources {
    fun operationState(): OperationState
}
