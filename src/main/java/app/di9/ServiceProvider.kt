/*
 * Turns an integer index into a lookup of one type in the Koin root scope, so each instance can
 * serve as a no-argument factory wherever a () -> Any? is expected. The index is fixed at
 * construction, and every invoke repeats the lookup with nothing cached here.
 */
package app.di9

import account.AccountManager
import app.connectivity.AllJoynEnroller
import app.connectivity.RetryProvisioningStore
import app.device.UnitConverter
import screens.SettingsScreens
import org.koin.core.component.KoinComponent
import org.koin.java.KoinJavaComponent
import app.connectivity2.DatadogLogger
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.FeatureToggleManager
import app.connectivity2.LabelResolver
import app.connectivity2.ScheduledWorkHolder
import app.viewmodel2.FlowViewModel

// Resolves the dependency selected by index from the root scope.
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
public class ServiceProvider(deserializer: KoinComponent, public val index: Int) : () -> Any? {

    /**
     * Each call fetches the global Koin instance and resolves the chosen type with no qualifier
     * and no parameters. Koin must already be started and the type declared in a loaded module, or
     * the lookup throws instead of returning null.
     */
    public override fun invoke(): Any? {
        // Indices 0 through 28 each have an explicit branch. For example, index 14 yields an
        // AllJoynEnroller, while 29, -1 or any other value falls to the last branch and yields a
        // FeatureToggleManager.
        val result: Any? = when (index) {
            // Indices 0, 2, 4, 6 and 8 each select DatadogLogger, and 10, 18 and the default
            // branch select FeatureToggleManager.
            2 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(DatadogLogger::class, null, null)
            24 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(RetryProvisioningStore::class, null, null)
            25 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            20 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            // Twelve indices (1, 3, 5, 7, 9, 11, 12, 15, 16, 20, 25, 27) resolve LabelResolver.
            // Whether they hand back one shared object or fresh ones depends on how that type is
            // declared in the Koin module, not on this class.
            5 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            1 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            28 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(SettingsScreens::class, null, null)
            8 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(DatadogLogger::class, null, null)
            15 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            7 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            22 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(FlowViewModel::class, null, null)
            0 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(DatadogLogger::class, null, null)
            11 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            6 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(DatadogLogger::class, null, null)
            13 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(FlowViewModel::class, null, null)
            12 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            26 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(UnitConverter::class, null, null)
            4 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(DatadogLogger::class, null, null)
            3 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            10 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(FeatureToggleManager::class, null, null)
            16 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            14 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(AllJoynEnroller::class, null, null)
            18 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(FeatureToggleManager::class, null, null)
            19 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(DeviceInfoProvider::class, null, null)
            17 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(AccountManager::class, null, null)
            27 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            9 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(LabelResolver::class, null, null)
            21 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(ScheduledWorkHolder::class, null, null)
            23 -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(DeviceInfoProvider::class, null, null)
            else -> KoinJavaComponent.getKoin().scopeRegistry.rootScope.get(FeatureToggleManager::class, null, null)
        }
        // The value is returned as Any?, so callers must cast it to the type their index selects.
        return result
    }
}
