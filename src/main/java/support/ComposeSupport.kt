package support

import adapters.ComposeBridge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModelStoreOwner
import navigation.backNavigationIcon

/** Steps of the hand-compiled screens that read the composition or build its navigation icon. */
object ComposeSupport {
    /**
     * The view model store owner the composition of [composer] provides (opening and closing the
     * replace group [key] around the read); null where none is provided.
     */
    @JvmStatic
    fun currentOwner(composer: Composer, ignored: Boolean, key: Int, groupComposer: Composer): ViewModelStoreOwner? {
        groupComposer.startReplaceGroup(key)
        val owner = ComposeBridge.currentViewModelStoreOwner(composer, 0)
        groupComposer.endReplaceGroup()
        return owner
    }

    /** The navigation icon of a top bar: a back arrow (a close cross when [isClose]) running [onClick]. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun navigationIcon(composer: Composer, isClose: Boolean, onClick: Function0<*>, contentDescription: String?, changed: Int): @Composable () -> Unit =
        backNavigationIcon(isClose, { onClick.invoke(); Unit }, contentDescription, null)
}
