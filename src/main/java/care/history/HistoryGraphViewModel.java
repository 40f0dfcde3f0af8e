/*
 * View model for the care history graph screen. Its constructor gives the parent StatefulViewModel
 * a fixed initial CareHistoryGraphViewState and keeps the selected-appliance and graph use cases,
 * the usage-advisor presenter and two tracking helpers in public fields. load passes this instance
 * to HistoryGraphLoading.loadHistoryGraph, and because the fields are public, that helper can
 * reach all of them.
 */
package care.history;

import app.config8.Dispatcher;
import app.connectivity2.LabelResolver;
import app.connectivity2.TrackingDispatcher;
import app.usage.HistoryPeriod;
import app.usage.ProbeConfig;
import app.usage.ProbeConfigResult;
import app.usage.UsageAdvisorPresenter;

import checkout.StatefulViewModel;

import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix;
import com.ixretra.oneapp.care.appliance.usageAdvisor.domain.usecases.GetCareHistoryGraph;

import kotlin.collections.EmptyList;

public final class HistoryGraphViewModel extends StatefulViewModel<CareHistoryGraphViewState> {

    public final GetCareHistoryGraph GetCareHistoryGraph;
    public final GetSelectedSolroNix GetSelectedSolroNix;
    public final UsageAdvisorPresenter UsageAdvisorPresenter;
    public final LabelResolver graphUsageTracker1;
    public final TrackingDispatcher graphUsageTracker2;

    public HistoryGraphViewModel(
            Dispatcher dispatcher,
            GetSelectedSolroNix getSelectedSolroNix,
            GetCareHistoryGraph getCareHistoryGraph,
            UsageAdvisorPresenter usageAdvisorPresenter,
            LabelResolver graphUsageTracker1,
            TrackingDispatcher graphUsageTracker2) {
        // The initial state comes from a static factory because no instance field can be read
        // before super returns; the dispatcher and the value 1 go to the parent unchanged.
        super(
                createInitialState(),
                dispatcher,
                1
        );
        GetSelectedSolroNix = getSelectedSolroNix;
        GetCareHistoryGraph = getCareHistoryGraph;
        UsageAdvisorPresenter = usageAdvisorPresenter;
        this.graphUsageTracker1 = graphUsageTracker1;
        this.graphUsageTracker2 = graphUsageTracker2;
    }

    /** Starts loading the selected appliance's history graph. */
    public void load() {
        HistoryGraphLoading.loadHistoryGraph(this);
    }

    /**
     * Starts with a ProbeConfig of true, a null, HistoryPeriod.Days, 0, two nulls, -1 and two
     * empty lists, paired with a default ProbeConfigResult.
     */
    private static CareHistoryGraphViewState createInitialState() {
        return new CareHistoryGraphViewState(
                new ProbeConfig(
                        true,
                        null,
                        HistoryPeriod.Days,
                        0,
                        null,
                        null,
                        -1,
                        EmptyList.INSTANCE,
                        EmptyList.INSTANCE
                ),
                new ProbeConfigResult()
        );
    }

}
