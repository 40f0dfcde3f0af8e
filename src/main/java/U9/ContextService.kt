package U9

/** The app's context service, one shared [instance] (app.di3.DefinitionFactory, index 15). */
class ContextService private constructor() {
    companion object {
        /** The one context service. */
        val instance: ContextService = ContextService()
    }
}
