/*
 * Holds the screen state for one appliance, identified by sourceId, and checks whether the user's
 * range or light choices differ from the last applied ones. Its dependencies come from the global
 * Koin container at construction, and the send and screen collectors are launched right after.
 * showError replaces the shared status atomically and then emits a reducer event.
 */
package app.remote

import app.api.Keys
import app.appliance.filter.ApplianceStateSource
import app.appliance.filter.DishSettingsSource
import app.appliance.filter.ScreenViewTracker
import app.appliance2.ReducerDispatcher
import app.brightness.Cavity
import app.brightness.HoodModel
import app.brightness.timerEnd
import app.brightness.timerStart
import app.brightness.OnOffState as SwitchState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import app.home2.StatusKind
import app.analytics.AnalyticsTracker
import app.status.ScreenStatus
import checkout.StatefulViewModel3 as StatefulViewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext

class MainViewModel(
    tracker: AnalyticsTracker,
    val sourceId: String,
) : StatefulViewModel<MainViewState, Any>(MainViewState(), tracker),
    KoinComponent {
    /**
     * Each get() resolves through getKoin(), that is GlobalContext, so Koin must already be
     * started when the view model is constructed.
     */
    val labelResolver: LabelResolver = get()
    val applianceStateSource: ApplianceStateSource = get()
    val sessionRepository: DishSettingsSource = get()
    val screenViewTracker: ScreenViewTracker = get()
    val timeFormatter: TimeFormatter = get()
    init {
        // Runs after the property initializers, so both collectors see the resolved sources.
        launchInScope(MainViewModel::collectSendEvents)
        launchInScope(MainViewModel::collectScreenEvents)
    }

    /**
     * Pairs segment i with the next segment, and pairs the last segment with itself. With three
     * segments, i=0 gives (seg0, seg1) and i=2 gives (seg2, seg2). i must lie in 0..lastIndex.
     */
    fun segmentAt(i: Int): Pair<Cavity, Cavity> {
        val next = (if (i == state.segments.lastIndex) state.segments.last() else state.segments[i + 1]).value
        return Pair(state.segments[i].value, next)
    }

    fun hasChangedBounds(model: HoodModel): Boolean {
        // Returns false whenever range changes are disabled, even if the bounds differ.
        return state.rangeChangeEnabled && (model.timerStart() != state.appliedTimerRange.first || model.timerEnd() != state.appliedTimerRange.second)
    }

    fun hasModeChanged(model: HoodModel): Boolean {
        val lightOn = model.lightState == SwitchState.ON
        return state.lightChangeEnabled && lightOn != state.appliedLightOn
    }

    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    companion object {
        fun showError(viewModel: MainViewModel, message: String?) {
            val kind = StatusKind.ERROR
            var value: ScreenStatus
            var current: ScreenStatus
            var text: String?
            // Retries until the status update is applied without a concurrent change in between.
            do {
                val flow = viewModel.statusFlow
                value = flow.value
                current = value
                // A null or empty message falls back to the localized generic error title, and the
                // text is worked out again on each retry.
                if (message != null && message.isNotEmpty()) {
                    text = message
                } else {
                    text = null
                }
                if (text == null) {
                    val key = Keys.textKey("Error_SomethingWentWrong_Title")
                    text = ResourceStrings.getString(key)
                }
            } while (!flow.compareAndSet(value, current.copy(text, kind)))
            viewModel.emitEvent(ReducerDispatcher(23))
        }
    }
}
