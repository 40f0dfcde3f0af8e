package app.main

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch.ActionDispatcher
import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity

/**
 * While MainActivity is resumed, feeds every app state to the activity's state collector
 * (ActionDispatcher kind 28), which sends a signed-in guest on to the secure screens and an open
 * provisioning flow to provisioning; collection stops when the activity pauses and starts again on
 * resume.
 */
object LifecycleResumeCollector {

    suspend fun collect(activity: MainActivity) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            activity.viewModel.state.collect(ActionDispatcher(28, activity))
        }
    }
}
