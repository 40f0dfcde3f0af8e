package app.loader

/**
 * The loaders' parser dependency: one instance, registered as a Koin singleton (see
 * app.di6.FeatureDefinitions branch 22 and app.di6.DispatchingLambda branch 9), that the cache
 * holders (app.model.CachedState, app.model.StateBundle) and the WelveVia view model take in.
 * None of them calls a member of it, so it has none.
 */
class ParserDependency
