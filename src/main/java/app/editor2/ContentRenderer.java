/*
 * Holds every argument of a MapEditContent call so that Compose can call it again as a
 * two-argument restart lambda. invoke receives the Composer and forwards the stored values
 * unchanged, together with the two stored changed-flag words. A maintainer adding a parameter to
 * MapEditContent must add a field, a constructor argument and an argument here, all in the same
 * order.
 */
package app.editor2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.actions2.ActionViewModel;
import app.care.debugmenu.AppState;
import app.connectivity2.LabelResolver;
import app.map.MapEditMode;
import app.navigation.NavigationController;
import app.ui10.CaldaTiaScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final ActionViewModel scope;
    public final boolean visible;
    public final boolean enabled;
    public final Function0 onAction;
    public final MapEditMode settings;
    public final Function1 onChange;
    public final String label;
    public final int size;
    /**
     * The first changed-flag word. invoke sets its low bit before passing it on, and passes
     * extraModifiers on without that bit.
     */
    public final int modifiers;
    public final int extraModifiers;
    public final boolean checked;
    public final NavigationController model;
    public final AppState style;
    public final String name;
    public final LabelResolver context;

    public ContentRenderer(String str, String str2, MapEditMode mapEditMode, int i10, boolean z11, boolean z12, AppState appState, ActionViewModel actionViewModel, NavigationController navController, LabelResolver labelResolver, Function0 function0, boolean z13, Function1 function1, int i11, int i12) {
        this.name = str;
        this.label = str2;
        this.settings = mapEditMode;
        this.size = i10;
        this.enabled = z11;
        this.visible = z12;
        this.style = appState;
        this.scope = actionViewModel;
        this.model = navController;
        this.context = labelResolver;
        this.onAction = function0;
        this.checked = z13;
        this.onChange = function1;
        this.modifiers = i11;
        this.extraModifiers = i12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the first flag word before updateChangedFlags, in the form Compose
        // uses when a restart lambda calls a composable again. A stored value of 6 is therefore
        // passed in as 7.
        CaldaTiaScreensKt.MapEditContent(this.name, this.label, this.settings, this.size, this.enabled, this.visible, this.style, this.scope, this.model, this.context, this.onAction, this.checked, this.onChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.modifiers | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraModifiers));
        return Unit.INSTANCE;
    }
}
