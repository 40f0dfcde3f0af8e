package app.runtime

import app.container.DependencyContainer
import org.koin.core.context.GlobalContext

/** The containers of the running app. */
object DependencyContainers {
    /** The running app's container. */
    fun current(): DependencyContainer = DependencyContainer(GlobalContext.get())
}
