package app.actions2

import app.codec.CloudId
import app.connectivity2.CacheManager
import services.ConfigurationKey

/** Hears of a changed configuration value. */
fun interface ConfigurationListener {
    fun onConfigurationChanged(key: ConfigurationKey)
}

/** The selected cloud, the cache it is kept in and who hears of its change. */
class ConfigurationService(val cache: CacheManager) {
    var selectedCloudId: CloudId? = null
    val listeners: MutableList<ConfigurationListener> = mutableListOf()
}

/** The services a screen's handlers reach through the store's view model. */
class ActionViewModelServices(val configurationService: ConfigurationService)

/** The app's services, from Koin's cache manager. */
val ActionViewModel.services: ActionViewModelServices
    get() = servicesHolder

private val servicesHolder: ActionViewModelServices by lazy {
    ActionViewModelServices(ConfigurationService(org.koin.core.context.GlobalContext.get().get()))
}

/** What holds the store's state now. */
fun interface StateHolder {
    fun current(): Any?
}

/** The store's state now, as the handlers read it. */
val ActionViewModel.stateHolder: StateHolder
    get() = StateHolder { state.value }
