package app.bootstrap

import app.dish.state.FendeTorViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/**
 * ComponentBindings — Koin module that registers [FendeTorViewModel] as a factory.
 */
object ComponentBindings {
    val bindingsModule = module {
        // The constructor reference lets Koin supply each constructor parameter from other
        // definitions.
        viewModelOf(::FendeTorViewModel)
    }
}
