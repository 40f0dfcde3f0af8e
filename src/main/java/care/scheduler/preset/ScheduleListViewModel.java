/*
 * Holds a PresetListState that starts as PresetListState(false) and keeps a FlowViewModel for its
 * helpers. The public constructor builds that state once and passes it to the private constructor.
 * That constructor hands the same object to StatefulViewModel as the starting state and keeps it
 * in store.
 */
package care.scheduler.preset;

import checkout.StatefulViewModel;
import org.koin.core.component.KoinComponent;
import app.config8.Dispatcher;
import org.koin.core.Koin;
import kotlin.Lazy;
import presets.PresetListState;
import kotlin.LazyKt;
import org.koin.java.KoinJavaComponent;
import app.viewmodel2.FlowViewModel;
import wheelpicker.WheelPickerLambda;

public final class ScheduleListViewModel extends StatefulViewModel implements KoinComponent {
    public final FlowViewModel mapper;
    public final PresetListState store;
    public final Lazy lazyValue;

    public ScheduleListViewModel(Dispatcher dispatcher, FlowViewModel flowViewModel) {
        this(new PresetListState(false), dispatcher, flowViewModel);
    }

    private ScheduleListViewModel(PresetListState presetListState, Dispatcher dispatcher, FlowViewModel flowViewModel) {
        super(presetListState, dispatcher, 1);
        this.mapper = flowViewModel;
        this.store = presetListState;
        // Nothing runs here. The WheelPickerLambda given this runs on the first read of lazyValue.
        this.lazyValue = LazyKt.lazy(new WheelPickerLambda(5, this));
    }

    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
