package app.setup

/**
 * A screen of the setup flow as the setup factory's contract (app.onboarding2.SetupFactory.buildBatch)
 * returns it; the screens it stands for implement it. It declares nothing of its own.
 */
interface BatchScreen
