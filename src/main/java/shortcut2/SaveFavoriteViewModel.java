/*
 * View model for the screen shown after a favorite is saved. It starts from
 * FavoriteSavedState(null), keeps the shortcut name given to it, and reads the selected appliance
 * from applianceSource's state. saveFavorite runs only when an appliance is selected. It then
 * tracks a SKIP page event, navigates to that appliance's extended screen through eventRouter, and
 * emits a success snackbar whose text includes shortcutName.
 */
package shortcut2;

import checkout.StatefulViewModel;

import app.api.Keys;
import app.api.TextKey;
import app.appliance.model.Appliance;
import app.care.debugmenu.AppState;
import app.solronix.mapping.HandlerSelector;
import app.config8.Dispatcher;
import app.connectivity2.LabelResolver;
import app.flow2.HandlerProvider;
import app.navigation5.ShortcutNavigator;
import app.navigation5.ToApplianceExtendedScreen;
import shortcut2.tracking.RoutineScreensKt;
import app.viewmodel2.FlowViewModel;
import analytics.ActionType;
import app.state.Navigate;
import app.snackbar.SnackbarMessage;
import app.snackbar.SnackbarType;

public final class SaveFavoriteViewModel extends StatefulViewModel {
    public final FlowViewModel applianceSource;
    public final ShortcutNavigator eventRouter;
    public final HandlerSelector favoritesRepository;
    public final HandlerProvider shortcutStore;
    public final LabelResolver stringFormatter;
    /**
     * Starts as the empty string, so if it is never assigned the snackbar text is built with an
     * empty name.
     */
    public String shortcutName;

    public SaveFavoriteViewModel(Dispatcher dispatcher,
                                 FlowViewModel applianceSource,
                                 ShortcutNavigator eventRouter,
                                 HandlerSelector favoritesRepository,
                                 HandlerProvider shortcutStore,
                                 LabelResolver stringFormatter) {
        super(new FavoriteSavedState(null), dispatcher, 1);
        this.applianceSource = applianceSource;
        this.eventRouter = eventRouter;
        this.favoritesRepository = favoritesRepository;
        this.shortcutStore = shortcutStore;
        this.stringFormatter = stringFormatter;
        this.shortcutName = "";
    }

    /**
     * Casts the source state to AppState, which throws ClassCastException for any other state
     * type. The result is null when no appliance is selected.
     */
    public final Appliance currentShortcut() {
        return ((AppState) applianceSource.getState())
                .getCoreState().getApplianceState().selectedAppliance();
    }

    public final void saveFavorite() {
        Appliance shortcut = currentShortcut();
        // With no selected appliance, nothing is tracked, navigated or shown.
        if (shortcut != null) {
            RoutineScreensKt.trackPageEvent(shortcut, ActionType.SKIP, "");
            ToApplianceExtendedScreen navigation = new ToApplianceExtendedScreen(shortcut);
            handleNavigation(new Navigate(navigation), eventRouter);
            TextKey key = Keys.keyOf("Snackbar_SaveFavorite_Success");
            // shortcutName is the only format argument filled into the localized success text.
            String message = stringFormatter.getFormattedString(key, new String[]{shortcutName});
            emitEvent(new SnackbarMessage(message, SnackbarType.CHECK));
        }
    }
}
