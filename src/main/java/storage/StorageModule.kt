// The start's Koin modules, as branch 13 of app.di.lambdas.SemanticsBlock names them; OneApp loads
// them in that order (app.di.modules.StartModules). Each definition builds a class of the program.
package storage

import app.appliance.PreferencesStoreHolder
import app.appliance.SettingsStoreHolder
import app.appliance.filter.DishSettingsSource
import app.appliance.filter.EvsaTecFilterImages
import app.appliance.filter.FilterImageSource
import app.care.debugmenu.AppState
import app.store.StateStore
import app.viewmodel2.FlowViewModel
import app.appliance28.ModeSettingsIconMapper
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import pelrovo.PelrovoSettingsFlow
import settings.ApplianceSettingsRepository

/**
 * The start's storage definitions: the settings stores and flows.
 */
val storageModule = module {
    singleOf(::PelrovoSettingsFlow)
    singleOf(::ModeSettingsIconMapper)
    singleOf(::ApplianceSettingsRepository)
    singleOf(::DishSettingsSource)
    singleOf(::SettingsStoreHolder)
    singleOf(::PreferencesStoreHolder)
    // The pictures of the hood's odor filters, which the recirculation screen shows.
    single<FilterImageSource> { EvsaTecFilterImages() }
    // The app's state as a store: each read takes the current state of the app's FlowViewModel
    // (as ProvisioningLoader.getAppStateStore does), for the purifier mapper and the feed's events.
    single<StateStore<AppState>> {
        val viewModel = get<FlowViewModel>()
        StateStore { viewModel.getState() as AppState }
    }
    // The account settings' shared state by key, which the settings repository publishes to and the
    // FendeTor screens read: no class of the tree keeps it, so a state flow that starts empty.
    single<settings.store.SettingsStore> {
        object : settings.store.SettingsStore {
            override val state = kotlinx.coroutines.flow.MutableStateFlow<Map<String, app.dish.fendetor.model.SettingUpdate>>(emptyMap())
        }
    }
}
