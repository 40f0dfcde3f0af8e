package T9

/** The state reducer definition of app.di3.DefinitionFactory (index 13); the tree uses it only as that result. */
class StateReducer
