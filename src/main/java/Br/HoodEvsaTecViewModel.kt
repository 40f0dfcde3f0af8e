package Br

import app.analytics.AnalyticsTracker
import checkout.StatefulViewModel

/**
 * The view model of a hood's odor filter (EvsaTec) setup screen, holding its [HoodFilterState].
 * It runs on the analytics tracker's dispatcher (StatefulViewModel mode 2), which
 * StatefulViewModel.launchInScope needs (app.evsatec.FilterCheckAction launches
 * [InitialSetupCoroutine] with it).
 */
class HoodEvsaTecViewModel(
    initialState: HoodFilterState,
    tracker: AnalyticsTracker,
) : StatefulViewModel<HoodFilterState>(initialState, tracker)
