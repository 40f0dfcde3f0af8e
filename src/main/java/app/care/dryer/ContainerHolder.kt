package app.care.dryer

import injection.Container
import org.koin.core.context.GlobalContext

/** Holds the app's dependency [container]. */
class ContainerHolder(val container: Any?) {
    companion object {
        /** The holder of the running Koin's root scope. */
        fun instance(): ContainerHolder = ContainerHolder(Container(GlobalContext.get().scopeRegistry.rootScope))
    }
}
