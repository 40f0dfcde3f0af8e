package Zm

import kotlinx.coroutines.flow.FlowCollector

/**
 * A step of the appliance setup flow: what it emits for the setup state [S] and an item [I] it is
 * handed ([loadPermissions]), and what it emits once the step's result is back
 * ([handlePermissionResult]).
 */
abstract class PermissionScreens<S, I> {

    abstract suspend fun loadPermissions(collector: FlowCollector<Any?>, state: S, item: I)

    abstract suspend fun handlePermissionResult(collector: FlowCollector<Any?>, state: S)
}
