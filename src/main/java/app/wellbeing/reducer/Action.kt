package app.wellbeing.reducer

/**
 * The store action under the name that the Java action classes and handlers give it: every
 * [Action] is an [Action2], so it is dispatched, reduced and handed to the middlewares like any
 * other store action. Kotlin files name the same thing by importing [Action2] as Action.
 */
interface Action : Action2
