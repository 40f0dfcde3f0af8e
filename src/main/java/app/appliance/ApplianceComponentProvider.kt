package app.appliance

/**
 * The Koin key under which the app's ApplianceComponentProvider is bound; app.modules.ServiceResolver
 * looks it up (index 4). The analytics4 trackers also read component().applianceModule.listState
 * from it; that component type is not in the tree yet, so the member is not declared here.
 */
interface ApplianceComponentProvider
