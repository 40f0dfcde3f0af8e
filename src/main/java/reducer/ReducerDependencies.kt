package reducer

import factory.ScreenFactory
import state.ScreenStack

/** The screen factory and stack of the profile (kind 2) and voice assistant (kind 3) flows. */
class ReducerDependencies(val kind: Int) {
    val factoryLazy: Lazy<ScreenFactory> = lazy { ScreenFactory() }
    val stackLazy: Lazy<ScreenStack> = lazy { ScreenStack() }
}
