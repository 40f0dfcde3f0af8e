/*
 * Holds the preset detail edit state, which starts as four empty strings and an empty list. It
 * keeps a CommandQueue, a LabelResolver, an AuthRepository and a ReservedDestinationThree for its
 * helpers to use. SaveSchedulesLambda reads the repository field to get the cached country.
 * Constructor arguments go straight into final fields, and Koin lookups use the global instance.
 */
package care.scheduler.preset;

import app.auth2.AuthRepository;
import checkout.StatefulViewModel;
import kotlin.collections.EmptyList;
import appliance.clean.CommandQueue;
import org.koin.core.component.KoinComponent;
import app.config8.Dispatcher;
import app.connectivity2.LabelResolver;
import org.koin.core.Koin;
import app.navigation13.ReservedDestinationThree;
import presets.PresetDetailState;
import org.koin.java.KoinJavaComponent;

public final class ScheduleEditViewModel extends StatefulViewModel<PresetDetailState> implements KoinComponent {
    public final ReservedDestinationThree analytics;
    public final CommandQueue loader;
    public final LabelResolver navigator;
    public final AuthRepository repository;

    public ScheduleEditViewModel(Dispatcher dispatcher, CommandQueue commandQueue, LabelResolver labelResolver, AuthRepository authRepository, ReservedDestinationThree reservedDestinationThree) {
        super(new PresetDetailState("", "", "", "", EmptyList.INSTANCE), dispatcher, 1);
        this.loader = commandQueue;
        this.navigator = labelResolver;
        this.repository = authRepository;
        this.analytics = reservedDestinationThree;
    }

    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
