package app.settings2;

import DA.a_2;
import DA.k_2;
import DA.n_2;

import app.connectivity2.LabelResolver;

import app.cleaning.CleaningArea;

import app.account.ui.ZoneEditMode;

import app.actions2.ActionViewModel;

import app.reader.FavoriteEditViewModel;

import app.ui10.ComposeScreens;

import app.ui11.DeviceScreens;

import pA.C_2;

import S2.w_2;

import wellbeing.ButtonVariant;
import wellbeing.ListItemState;

import y0.d_2;
import y0.p_2;

/**
 * Screen callback with two constructors. Mode 0 is the favorite settings screen and mode 1 the
 * zone edit screen; the generic Object slots hold different types in each and are cast back in
 * invoke.
 */
public final class SettingsLambda implements n_2 {
    // Set by the constructor used; selects the screen rendered in invoke.
    public final int mode;
    public final ActionViewModel presenter;
    public final Object source;
    public final Object callbacks;
    public final boolean enabled;
    public final boolean visible;
    public final k_2 onEvent;
    public final a_2 onChange;
    public final Object onSelect;
    public final Object onToggle;
    public final Object onDismiss;
    public final boolean flag;
    public final int flags;
    public final int extraFlags;

    /**
     * In mode 0, source holds a w_2, callbacks a ButtonVariant, onSelect and onToggle k_2
     * callbacks, and onDismiss the view model.
     */
    public SettingsLambda(ActionViewModel d, w_2 source, ButtonVariant callbacks, boolean enabled, boolean visible, k_2 onEvent, a_2 onChange, k_2 onSelect, k_2 onToggle, FavoriteEditViewModel onDismiss, boolean flag, int flags, int extraFlags) {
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
     * onDismiss an a_2. Names do not match the contents.
     */
    public SettingsLambda(ActionViewModel d, ListItemState source, ZoneEditMode callbacks, CleaningArea onSelect, boolean enabled, boolean visible, boolean flag, LabelResolver onToggle, k_2 onEvent, a_2 onChange, a_2 onDismiss, int flags, int extraFlags) {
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
                p_2 composer = (p_2) a1;
                ((Integer) a2).intValue();
                // Only the first flags word gets bit 0 set. The second word goes through d0
                // unchanged, and both are passed on.
                int changed = d_2.d0(this.flags | 1);
                int changedExtra = d_2.d0(this.extraFlags);
                DeviceScreens.FavoriteSettingsScreen(this.presenter, (w_2) this.source, (ButtonVariant) this.callbacks, this.enabled, this.visible, this.onEvent, this.onChange, (k_2) this.onSelect, (k_2) this.onToggle, (FavoriteEditViewModel) this.onDismiss, this.flag, composer, changed, changedExtra);
                return C_2.a;
            // Any mode other than 0 is treated as the zone edit screen.
            default:
                p_2 composer2 = (p_2) a1;
                ((Integer) a2).intValue();
                int changed2 = d_2.d0(this.flags | 1);
                int changedExtra2 = d_2.d0(this.extraFlags);
                ComposeScreens.ZoneEditScreen(this.presenter, (ListItemState) this.source, (ZoneEditMode) this.callbacks, (CleaningArea) this.onSelect, this.enabled, this.visible, this.flag, (LabelResolver) this.onToggle, this.onEvent, this.onChange, (a_2) this.onDismiss, composer2, changed2, changedExtra2);
                return C_2.a;
        }
    }
}
