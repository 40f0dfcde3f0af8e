/*
 * Calls RoomTypeScreen.RoomTypeItem again with the exact arguments captured at construction, as a
 * (Composer, int) function. All eleven captured values pass through unchanged. Only the two
 * changed-flag words are recomputed on each call, and the int argument is not used.
 */
package app.commands;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.actions2.ActionViewModel;
import app.connectivity2.LabelResolver;
import kotlinx.coroutines.CoroutineScope;
import snackbar.SnackbarState;
import app.ui11.RoomTypeScreen;
import app.zone2.AreaKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ZoneListContent implements Function2 {
    public final AreaKind areaKind;
    public final boolean selected;
    public final int index;
    public final List items;
    public final boolean enabled;
    public final LabelResolver labelResolver;
    public final ActionViewModel actionViewModel;
    public final CoroutineScope actionHandler;
    public final androidx.navigation.NavController navController;
    public final SnackbarState snackbarController;
    public final Function1 onProgressChange;
    public final int changed;
    public final int changed1;

    /**
     * changed and changed1 hold the flag words of the call being repeated. The other parameters
     * are RoomTypeItem's arguments, stored as given.
     */
    public ZoneListContent(AreaKind areaKind, boolean z, int i, List list, boolean z2, LabelResolver labelResolver, ActionViewModel actionViewModel, CoroutineScope actionHandler, androidx.navigation.NavController navController, SnackbarState snackbarController, Function1 function1, int changed, int changed1) {
        this.areaKind = areaKind;
        this.selected = z;
        this.index = i;
        this.items = list;
        this.enabled = z2;
        this.labelResolver = labelResolver;
        this.actionViewModel = actionViewModel;
        this.actionHandler = actionHandler;
        this.navController = navController;
        this.snackbarController = snackbarController;
        this.onProgressChange = function1;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORs 1 into the first flag word, which Compose's changed-flag layout uses as the force
        // bit, then passes the word through updateChangedFlags. For example, changed 0 becomes 1
        // before the update.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second word gets no force bit; it only goes through updateChangedFlags.
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        AreaKind areaKind = this.areaKind;
        boolean z = this.selected;
        int i = this.index;
        List list = this.items;
        boolean z2 = this.enabled;
        LabelResolver labelResolver = this.labelResolver;
        ActionViewModel actionViewModel = this.actionViewModel;
        CoroutineScope actionHandler = this.actionHandler;
        androidx.navigation.NavController navController = this.navController;
        SnackbarState snackbarController = this.snackbarController;
        Function1 function1 = this.onProgressChange;
        // The argument order must match RoomTypeItem's parameter list exactly: the eleven values,
        // then the Composer, then the two flag words.
        RoomTypeScreen.RoomTypeItem(areaKind, z, i, list, z2, labelResolver, actionViewModel, actionHandler, navController, snackbarController, function1, composer, updatedChanged, updatedChanged1);
        return Unit.INSTANCE;
    }
}
