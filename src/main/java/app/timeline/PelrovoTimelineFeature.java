package app.timeline;

import app.config8.Dispatcher;
import app.connectivity2.FeatureFlag;
import app.connectivity2.FeatureToggleManager;
import app.flow6.FlowFactory;
import checkout.StatefulViewModel;
import kotlin.collections.CollectionsKt;

/**
 * View model for the care timeline, holding a MidaLorViewState and fetching data only when
 * the feature flag allows it.
 */
public final class PelrovoTimelineFeature extends StatefulViewModel {
    public final FlowFactory source;

    public PelrovoTimelineFeature(Dispatcher dispatcher, FeatureToggleManager featureToggles, FlowFactory flowFactory) {
        super(new MidaLorViewState(CollectionsKt.emptyList()), dispatcher, 1);
        this.source = flowFactory;
        // When the flag is off, no fetch is launched and the state stays at its initial value.
        if (featureToggles.isEnabled(FeatureFlag.FLAG_CARE_PELROVO_EVO_TIMELINE_VISIBLE)) {
            StatefulViewModel.launchInViewModelContext(this, new TimeLineFetchLambda(this, null));
        }
    }
}
