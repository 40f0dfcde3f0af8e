/*
 * View model for choosing a favorite to place on a shortcut. It starts from an empty
 * FavoriteSelectionViewState and keeps its collaborators in final fields. It also holds a mutable
 * ProgramTemplate in pendingState, and currentShortcut reads the selected appliance from
 * sessionProvider's state.
 */
package shortcut2;

import checkout.StatefulViewModel;

import favorites.LoadFavorites;

import app.appliance.model.Appliance;
import app.evlator.ApplianceComponentFilter;
import app.care.debugmenu.AppState;
import app.solronix.mapping.HandlerSelector;
import app.config8.Dispatcher;
import app.connectivity2.DatadogLogger;
import app.connectivity2.LabelResolver;
import app.editor.ProgramTemplate;
import app.flow2.HandlerProvider;
import app.navigation5.ShortcutNavigator;
import app.viewmodel2.FlowViewModel;
import componentvalue.OptionKey;

import com.ixretra.oneapp.common.applianceShortcut.domain.usecases.SetShortcutUseCase;

public final class SetShortcutViewModel extends StatefulViewModel {
    public final LoadFavorites applianceProvider;
    public final FlowViewModel sessionProvider;
    public final SetShortcutUseCase setShortcutUseCase;
    public final ShortcutNavigator eventRouter;
    public final DatadogLogger applianceMapper;
    public final LabelResolver stringFormatter;
    public final HandlerSelector favoritesRepository;
    public final HandlerProvider shortcutStore;
    public final ApplianceComponentFilter shortcutRepository;
    /**
     * Never null after construction. It starts as a template with OptionKey.None, a zero value, an
     * empty string and a null argument, and is the only field here that can be replaced after the
     * view model is built.
     */
    public ProgramTemplate pendingState;

    public SetShortcutViewModel(Dispatcher dispatcher,
                                LoadFavorites applianceProvider,
                                FlowViewModel sessionProvider,
                                SetShortcutUseCase setShortcutUseCase,
                                ShortcutNavigator eventRouter,
                                DatadogLogger applianceMapper,
                                LabelResolver stringFormatter,
                                HandlerSelector favoritesSource,
                                HandlerProvider shortcutStore,
                                ApplianceComponentFilter shortcutRepository) {
        super(new FavoriteSelectionViewState(), dispatcher, 1);
        this.applianceProvider = applianceProvider;
        this.sessionProvider = sessionProvider;
        this.setShortcutUseCase = setShortcutUseCase;
        this.eventRouter = eventRouter;
        this.applianceMapper = applianceMapper;
        this.stringFormatter = stringFormatter;
        // The constructor parameter favoritesSource is stored under the name favoritesRepository.
        this.favoritesRepository = favoritesSource;
        this.shortcutStore = shortcutStore;
        this.shortcutRepository = shortcutRepository;
        this.pendingState = new ProgramTemplate(OptionKey.None, 0, "", null, 8);
    }

    /**
     * Throws ClassCastException if the session state is not an AppState, and returns null when no
     * appliance is selected.
     */
    public final Appliance currentShortcut() {
        return ((AppState) sessionProvider.getState())
                .getCoreState().getApplianceState().selectedAppliance();
    }
}
