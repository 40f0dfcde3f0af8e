/*
 * Holds a PresetState that starts with null, empty strings and false. It keeps a FlowViewModel, a
 * LabelResolver and a ScheduleActionHandler for its helpers. config is the only mutable field and
 * holds a Job, so code that starts a coroutine can store it and check or cancel it later.
 */
package care.scheduler.preset;

import checkout.StatefulViewModel;
import org.koin.core.component.KoinComponent;
import kotlinx.coroutines.Job;
import app.config8.Dispatcher;
import app.connectivity2.LabelResolver;
import org.koin.core.Koin;
import presets.PresetState;
import org.koin.java.KoinJavaComponent;
import app.viewmodel2.FlowViewModel;

public final class ScheduleViewModel extends StatefulViewModel implements KoinComponent {
    public Job config;
    public final FlowViewModel mapper;
    public final LabelResolver navigator;
    /** Passes the screen's user actions on (DispatchLambda kind 5 hands it the confirmed action). */
    public final ScheduleActionHandler actionHandler = new ScheduleActionHandler();

    public ScheduleViewModel(Dispatcher dispatcher, FlowViewModel flowViewModel, LabelResolver labelResolver) {
        super(new PresetState(null, "", "", false, null), dispatcher, 1);
        this.mapper = flowViewModel;
        this.navigator = labelResolver;
    }

    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
