package app.flags

import app.events.ComposeContext
import app.onboarding.ScreenId
import app.viewmodel2.FlowViewModel

/**
 * The context of a screen that only needs its id and the app store ([id], [store]): its lifecycle
 * calls have nothing to forward.
 */
class FlagUseCases(
    override val id: ScreenId,
    override val store: FlowViewModel,
) : ComposeContext {
    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}

    override fun onPause() {}

    override fun onResume() {}
}
