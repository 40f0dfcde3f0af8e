/*
 * Captures the arguments of either FavoriteSettingsScreen or ZoneEditScreen and replays them when
 * Compose invokes the lambda with a composer. The constructor used sets the mode and decides what
 * each Object slot holds, and invoke casts the slots back to match. Both screens take two
 * changed-flags words, derived from flags and extraFlags.
 */
package app.settings2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;

import app.cleaning.CleaningArea;

import app.account.ui.ZoneEditMode;

import app.actions2.ActionViewModel;

import app.reader.FavoriteEditViewModel;

import app.account.ui.ZoneScreenBridges.ComposeScreens;

import app.ui11.DeviceScreens;

import kotlin.Unit;

import androidx.navigation.NavController;

import wellbeing.ButtonVariant;
import wellbeing.ListItemState;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsLambda implements Function2 {
    // Set by the constructor used; selects the screen rendered in invoke.
    public final int mode;
    /**
     * Stored as an ActionViewModel in both modes and passed first to either screen.
     */
    public final ActionViewModel presenter;
    public final Object source;
    public final Object callbacks;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onEvent;
    public final Function0 onChange;
    /**
     * Object slots whose content depends on the mode, as the constructor comments list. A value
     * stored by one constructor fails the other mode's cast.
     */
    public final Object onSelect;
    public final Object onToggle;
    public final Object onDismiss;
    /**
     * Passed as the last data argument in mode 0, but as the seventh argument, right after
     * visible, in mode 1.
     */
    public final boolean flag;
    public final int flags;
    public final int extraFlags;

    /**
     * In mode 0, source holds a NavController, callbacks a ButtonVariant, onSelect and onToggle Function1
     * callbacks, and onDismiss the view model.
     */
    public SettingsLambda(ActionViewModel d, NavController source, ButtonVariant callbacks, boolean enabled, boolean visible, Function1 onEvent, Function0 onChange, Function1 onSelect, Function1 onToggle, FavoriteEditViewModel onDismiss, boolean flag, int flags, int extraFlags) {
        // Parameters appear in FavoriteSettingsScreen's argument order, and invoke forwards them
        // in that same sequence.
        this.mode = 0;
        this.presenter = d;
        this.source = source;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.visible = visible;
        this.onEvent = onEvent;
        this.onChange = onChange;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onDismiss = onDismiss;
        this.flag = flag;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * In mode 1 the slots are reused: onSelect holds a CleaningArea, onToggle a LabelResolver, and
     * onDismiss an Function0. Names do not match the contents.
     */
    public SettingsLambda(ActionViewModel d, ListItemState source, ZoneEditMode callbacks, CleaningArea onSelect, boolean enabled, boolean visible, boolean flag, LabelResolver onToggle, Function1 onEvent, Function0 onChange, Function0 onDismiss, int flags, int extraFlags) {
        // Parameters follow ZoneEditScreen's argument order exactly, so invoke forwards them in
        // the same sequence.
        this.mode = 1;
        this.presenter = d;
        this.source = source;
        this.callbacks = callbacks;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.visible = visible;
        this.flag = flag;
        this.onToggle = onToggle;
        this.onEvent = onEvent;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) a1;
                ((Integer) a2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Unlike the first word, extraFlags gets no added bit; it is only run through
                // updateChangedFlags.
                int changedExtra = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
                DeviceScreens.FavoriteSettingsScreen(this.presenter, (NavController) this.source, (ButtonVariant) this.callbacks, this.enabled, this.visible, this.onEvent, this.onChange, (Function1) this.onSelect, (Function1) this.onToggle, (FavoriteEditViewModel) this.onDismiss, this.flag, composer, changed, changedExtra);
                return Unit.INSTANCE;
            // Any mode other than 0 lands here. Only the second constructor sets mode 1, so
            // ZoneEditScreen receives the slot types that constructor stored.
            default:
                Composer composer2 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int changedExtra2 = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
                ComposeScreens.ZoneEditScreen(this.presenter, (ListItemState) this.source, (ZoneEditMode) this.callbacks, (CleaningArea) this.onSelect, this.enabled, this.visible, this.flag, (LabelResolver) this.onToggle, this.onEvent, this.onChange, (Function0) this.onDismiss, composer2, changed2, changedExtra2);
                return Unit.INSTANCE;
        }
    }
}
