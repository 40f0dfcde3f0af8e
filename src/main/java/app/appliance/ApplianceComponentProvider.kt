package app.appliance

import app.websocket.ApplianceListState

/**
 * The Koin key under which the app's ApplianceComponentProvider is bound; app.modules.ServiceResolver
 * looks it up (index 4). The analytics4 trackers read component().applianceModule.listState from
 * it: the app's appliance list state.
 */
interface ApplianceComponentProvider {
    fun component(): ApplianceComponent
}

/** The app's component as the appliance trackers read it: its appliance module. */
interface ApplianceComponent {
    val applianceModule: ApplianceModule
}

/** The appliance module of the app's component: the app's appliance list state. */
interface ApplianceModule {
    val listState: ApplianceListState

    /** The same state, under the name the feed items read it by. */
    val applianceListState: ApplianceListState
        get() = listState
}
