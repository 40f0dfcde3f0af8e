package E8

/**
 * An item of the store's list of handlers (app.di3.DefinitionFactory, index 11): the list holds
 * handlers of the tree's several shapes (a session manager, an app.wellbeing.reducer.EffectHandler,
 * a store.Effect), so an item is any of them.
 */
typealias ReducerItem = Any
