/*
 * View model for a care history summary. It gives the parent StatefulViewModel an initial
 * CareHistorySummaryViewState of two false flags and two nulls. It then keeps the history-enabled
 * check, the selected-appliance and program-summary use cases and two tracking helpers in public
 * fields. No method in this class reads those fields or updates the state.
 */
package care.history;

import app.config8.Dispatcher;
import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;

import checkout.StatefulViewModel;

import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix;
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetProgramHistorySummary;
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.IsHistoryEnabled;

public final class HistorySummaryViewModel extends StatefulViewModel {

    public final IsHistoryEnabled IsHistoryEnabled;
    public final GetSelectedSolroNix GetSelectedSolroNix;
    public final GetProgramHistorySummary GetProgramHistorySummary;
    public final LabelResolver summaryUsageTracker1;
    public final TrackingDispatcher summaryUsageTracker2;

    public HistorySummaryViewModel(
            Dispatcher dispatcher,
            IsHistoryEnabled isHistoryEnabled,
            GetSelectedSolroNix getSelectedSolroNix,
            GetProgramHistorySummary getProgramHistorySummary,
            LabelResolver summaryUsageTracker1,
            TrackingDispatcher summaryUsageTracker2) {
        // The state is built inline because super must run before any field is assigned; the
        // dispatcher and 1 are forwarded to the parent as given.
        super(
                new CareHistorySummaryViewState(
                        false,
                        false,
                        null,
                        null
                ),
                dispatcher,
                1
        );
        IsHistoryEnabled = isHistoryEnabled;
        GetSelectedSolroNix = getSelectedSolroNix;
        GetProgramHistorySummary = getProgramHistorySummary;
        this.summaryUsageTracker1 = summaryUsageTracker1;
        this.summaryUsageTracker2 = summaryUsageTracker2;
    }

}
