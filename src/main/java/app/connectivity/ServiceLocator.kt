/*
 * Resolves a dependency from the Koin root scope, chosen by index, each time it is invoked, so the
 * global Koin context must be started before the first call.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.connectivity

import app.coldstorage.FridgeAppliance
import app.connectivity2.CacheManager
import app.connectivity2.DatadogLogger
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.FileAppender
import app.connectivity2.ScheduledWorkHolder
import app.viewmodel2.FlowViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

class ServiceLocator(component: KoinComponent, private val index: Int) : () -> Any? {
    override operator fun invoke(): Any? {
        val registry = GlobalContext.get().scopeRegistry
        // Indexes 0, 1 and 6 all give FlowViewModel; every index outside 0 to 7, e.g. 9 or -1,
        // falls through to ScheduledWorkHolder.
        return when (index) {
            // No qualifier and no parameters are passed, so the unqualified root-scope definition
            // of the type is returned.
            0 -> registry.rootScope.get(FlowViewModel::class, null, null)
            1 -> registry.rootScope.get(FlowViewModel::class, null, null)
            2 -> registry.rootScope.get(DatadogLogger::class, null, null)
            3 -> registry.rootScope.get(CacheManager::class, null, null)
            4 -> registry.rootScope.get(FileAppender::class, null, null)
            5 -> registry.rootScope.get(FridgeAppliance::class, null, null)
            6 -> registry.rootScope.get(FlowViewModel::class, null, null)
            7 -> registry.rootScope.get(DeviceInfoProvider::class, null, null)
            else -> registry.rootScope.get(ScheduledWorkHolder::class, null, null)
        }
    }
}
