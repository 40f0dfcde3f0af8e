/*
 * Re-invokes the map edit composable with a fixed set of captured arguments: two strings, the
 * action view model, the navigation controller, two click callbacks and a favorite-edit view
 * model. Compose calls it with a Composer whenever it needs to run that call again. The variant
 * field does not change what is called.
 */
package app.account.ui;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions2.ActionViewModel;

import app.reader.FavoriteEditViewModel;

import app.ui10.EditMapComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoneFormAdapter implements Function2 {
    // Selects which of the two composable bodies this instance runs.
    public final int variant;
    public final String text;
    public final ActionViewModel viewModel;
    public final NavController navController;
    public final String secondText;
    public final Function0 action;
    public final Function0 secondAction;
    public final FavoriteEditViewModel editViewModel;
    public final int changed;

    /**
     * The eighth argument is the changed mask and the ninth the variant; the other arguments are
     * stored as given, with no null checks.
     */
    public ZoneFormAdapter(String str, ActionViewModel actionViewModel, NavController navController, String str2, Function0 clickAction, Function0 clickAction2, FavoriteEditViewModel favoriteEditViewModel, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.viewModel = actionViewModel;
        this.navController = navController;
        this.secondText = str2;
        this.action = clickAction;
        this.secondAction = clickAction2;
        this.editViewModel = favoriteEditViewModel;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Arguments go to MapEditScreen in constructor order, followed by the Composer and
                // by the stored mask with its lowest bit set, passed through updateChangedFlags.
                EditMapComposables.MapEditScreen(this.text, this.viewModel, this.navController, this.secondText, this.action, this.secondAction, this.editViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                EditMapComposables.MapEditScreen(this.text, this.viewModel, this.navController, this.secondText, this.action, this.secondAction, this.editViewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
