package O9

/** The store's default state definition (app.di3.DefinitionFactory, index 12); the tree uses it only as that result. */
class DefaultState
