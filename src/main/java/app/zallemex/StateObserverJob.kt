package app.zallemex

import app.dispatch.WelveViaViewModel2Collector

class StateObserverJob(
    val owner: WelveViaViewModel2
) {
    /**
     * Suspends until the scope is cancelled, so it must be launched rather than awaited inline.
     */
    suspend operator fun invoke() {
        val viewModel = owner
        // Never returns: the state holder's events are collected for the lifetime of the scope
        viewModel.suggestionRepository.stateHolder.events.collect(
            WelveViaViewModel2Collector(6, viewModel)
        )
    }
}
