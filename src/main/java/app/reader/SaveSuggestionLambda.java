/*
 * Coroutine body that prepares navigation to the favorite creation screen for the editor's current
 * appliance. It records whether this is a suggested save, takes the favorite from the current UI
 * state, and derives a label by appliance kind. An air purifier uses the favorite's name, a hood
 * uses its fan level setting, and any other appliance uses the settings summary. Without an
 * appliance nothing happens; without a favorite only the save mode is set.
 */
package app.reader;

import app.appliance.model.Appliance;
import app.appliance.settings.SettingItem;
import app.brightness.HoodModel;
import app.brightness.HoodSetting;
import app.favorite.Favorite;
import tracking.FavoriteSettingsMapper;
import app.navigation16.ToFavoriteCreateScreen;
import app.screen.NavigationEvent;
import state.ViewState;
import app.screens2.HomeScreenKt;
import app.tracking.SaveMode;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import wellbeing.WellbeingAirPurifier;

public final class SaveSuggestionLambda
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final FavoriteEditViewModel editor;
    public final boolean suggest;

    public SaveSuggestionLambda(FavoriteEditViewModel $editor, Continuation $completion, boolean $suggest) {
        super(2, $completion);
        this.editor = $editor;
        this.suggest = $suggest;
    }

    @Override
    public final Object invoke(Object p0, Object object) {
        SaveSuggestionLambda lambda = (SaveSuggestionLambda)this.create((CoroutineScope)p0, (Continuation)object);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object p0, Continuation continuation) {
        return new SaveSuggestionLambda(this.editor, continuation, this.suggest);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        FavoriteEditViewModel savedState = this.editor;
        Appliance appliance = savedState.appliance;
        if (appliance != null) {
            // This is set before the favorite check, so a missing favorite still leaves saveMode
            // changed.
            savedState.saveMode = this.suggest ? SaveMode.SAVE_SUGGESTION : SaveMode.SAVE;
            // The UI state value is cast to ListItemSpec, so any other state type throws
            // ClassCastException.
            Favorite favorite = ((ListItemSpec)(ViewState)savedState.getUiState().getValue()).favorite;
            if (favorite != null) {
                String key = appliance.getId();
                String label;
                if (appliance instanceof WellbeingAirPurifier) {
                    label = favorite.getFavoriteName();
                } else if (appliance instanceof HoodModel) {
                    // hoods are labelled with the value of their fan level setting
                    Iterator iterator = ((Iterable)favorite.getApplianceSettings()).iterator();
                    String value;
                    Object found;
                    // Linear search for the first setting whose key equals the fan level key,
                    // ignoring case; found ends as null when the list runs out. For example, with
                    // keys "Light" and then the fan level key in other letter case with value "3",
                    // the label is "3".
                    do {
                        boolean hasNext = iterator.hasNext();
                        value = null;
                        if (!hasNext) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                    } while (!StringsKt.equals(((SettingItem)found).getKey(), HoodSetting.HOOD_FAN_LEVEL.getKey(), true));
                    SettingItem setting = (SettingItem)found;
                    if (setting != null) {
                        value = setting.getValue();
                    }
                    // A missing fan level setting or a null value yields an empty label, never
                    // null.
                    label = value == null ? "" : value;
                } else {
                    label = FavoriteSettingsMapper.INSTANCE.settingsSummary(favorite);
                }
                ToFavoriteCreateScreen destination = new ToFavoriteCreateScreen(key, label);
                savedState.handleNavigation(new NavigationEvent(destination), savedState.eventChannel);
            }
        }
        return Unit.INSTANCE;
    }
}
