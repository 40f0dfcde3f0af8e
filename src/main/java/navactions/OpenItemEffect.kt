package navactions

import androidx.navigation.NavHostController
import filters.LookupOptions
import kotlinx.coroutines.CoroutineScope
import lookup.ItemRepository
import kotlin.coroutines.Continuation

/**
 * The effect that opens a device with no stored record: looks the [device] up again in the
 * [repository]; once it is found the destination recomposes into the redirect.
 */
class OpenItemEffect(
    private val navController: NavHostController,
    private val device: Any,
    private val repository: ItemRepository,
    private val completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        repository.find(device, LookupOptions(20))
        return Unit
    }
}
