package app.dish.state

import kotlinx.coroutines.coroutineScope

/** Loads the FendeTor screen: checks the support and follows the appliance's settings (see [FendeTorCheck]). */
class LoadFendeTorStateCoroutine(private val viewModel: FendeTorViewModel) {
    suspend operator fun invoke() = coroutineScope {
        FendeTorCheck(viewModel).invoke(this)
    }
}
