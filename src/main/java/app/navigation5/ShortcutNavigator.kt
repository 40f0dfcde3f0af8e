package app.navigation5

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import presentation.NavigationRouter
import presentation.NavigationTarget

/**
 * The router of the shortcut and favorite editors (one for the app): the editors' view models hand
 * it where to go next, and the editor screens collect [targets] and navigate there.
 */
class ShortcutNavigator : NavigationRouter {
    private val pending = MutableSharedFlow<NavigationTarget>(extraBufferCapacity = 1)

    /** The targets asked for, in order; each is delivered once to the screens collecting then. */
    val targets: SharedFlow<NavigationTarget> = pending.asSharedFlow()

    override suspend fun navigate(target: NavigationTarget?) {
        if (target != null) pending.emit(target)
    }
}
