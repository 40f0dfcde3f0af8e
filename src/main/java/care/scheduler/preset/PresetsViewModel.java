/*
 * Holds a PresetsState and keeps use cases to load and update presets, a PresetListMapper and a
 * LormeLixPolicy for its helpers. Reordering is handed to PresetsOrder.movePreset along with this
 * view model. The state and dependencies live here, while the reordering logic lives there.
 */
package care.scheduler.preset;

import checkout.StatefulViewModel;
import kotlin.collections.EmptyList;
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerLoadPresetsUseCase;
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerUpdatePresetsUseCase;
import org.koin.core.component.KoinComponent;
import app.config8.Dispatcher;
import org.koin.core.Koin;
import kotlin.Lazy;
import app.presets.PresetListMapper;
import presets.PresetsState;
import org.koin.java.KoinJavaComponent;
import app.suggestion.LormeLixPolicy;
import app.ui11.ViewUtils;

public final class PresetsViewModel extends StatefulViewModel implements KoinComponent {
    public final Lazy lazyValue;
    public final CareSchedulerLoadPresetsUseCase loadPresets;
    public final PresetListMapper presetStore;
    public final LormeLixPolicy analytics;
    public final CareSchedulerUpdatePresetsUseCase updatePresets;

    public PresetsViewModel(Dispatcher dispatcher, CareSchedulerLoadPresetsUseCase careSchedulerLoadPresetsUseCase, CareSchedulerUpdatePresetsUseCase careSchedulerUpdatePresetsUseCase, PresetListMapper presetListMapper, LormeLixPolicy lormeLixPolicy) {
        // The starting state has two empty lists, four empty strings and one null field. The
        // trailing 1 goes to StatefulViewModel unchanged.
        super(new PresetsState(EmptyList.INSTANCE, "", "", "", EmptyList.INSTANCE, null, ""), dispatcher, 1);
        this.loadPresets = careSchedulerLoadPresetsUseCase;
        this.updatePresets = careSchedulerUpdatePresetsUseCase;
        this.presetStore = presetListMapper;
        this.analytics = lormeLixPolicy;
        // Built last, after every dependency field is assigned, because wrapAsState receives this
        // object.
        this.lazyValue = ViewUtils.wrapAsState(this);
    }

    /**
     * Moves the preset at fromIndex of the list to toIndex and saves the new order (PresetsOrder.kt).
     */
    public final void movePreset(int fromIndex, int toIndex) {
        PresetsOrder.movePreset(this, fromIndex, toIndex);
    }

    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
