package app.composables;

import DA.a_2;
import DA.k_2;
import DA.n_2;
import DA.o_2;

import app.zallemex.WelveViaSuggestedSettingsViewState;

import app.connectivity2.LabelResolver;

import app.onboarding.ScreenState;

import app.progress.ContentStyle;

import app.snackbar.SnackbarController;

import app.ui11.WelveViaKt;
import caldatia.BooleanFeature;

import java.util.List;

import app.screens2.AirQualityComponents;

import L0.r_2;

import pA.C_2;

import y0.d_2;
import y0.p_2;

/**
 * Callback that holds untyped slots and casts them back in invoke. Which constructor was used
 * fixes the mode, and the mode fixes the slot types, so the casts only hold for the matching
 * constructor.
 */
public final class ScreenLambda implements n_2 {
    // Set by the constructor used; selects the composable rendered in invoke.
    public final int mode;
    public final Object first;
    public final a_2 second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int flags;
    public final int extraFlags;

    /**
     * Mode 1 is the air quality screen. Slot third is an a_2 and fourth an o_2, and these must
     * line up with the casts in case 1.
     */
    public ScreenLambda(ScreenState first, a_2 second, a_2 third, o_2 fourth, a_2 fifth, a_2 sixth, SnackbarController seventh, int flags, int extraFlags) {
        this.mode = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }


    /**
     * Mode 2 is the feature card. Parameter order differs from the slot order: second and seventh
     * are the two a_2 callbacks, and third through fifth are strings.
     */
    public ScreenLambda(r_2 first, String third, String fourth, String fifth, ContentStyle sixth, a_2 second, a_2 seventh, int flags, int extraFlags) {
        this.mode = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }


    /**
     * Mode 0 is the suggested-settings list. Suggestions go in third, the last selected id (which
     * may be null) in fourth, and the two k_2 callbacks in fifth and sixth.
     */
    public ScreenLambda(WelveViaSuggestedSettingsViewState welveViaSuggestedSettingsViewState, List suggestions, Integer lastSelectedId, a_2 onClose, k_2 onSelect, k_2 onCommit, LabelResolver snackbarController, int i, int i2) {
        this.mode = 0;
        this.first = welveViaSuggestedSettingsViewState;
        this.third = suggestions;
        this.fourth = lastSelectedId;
        this.second = onClose;
        this.fifth = onSelect;
        this.sixth = onCommit;
        this.seventh = snackbarController;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public final Object invoke(Object a1, Object a2) {
        int i3;
        switch (this.mode) {
            case 0:
                p_2 composer = (p_2) a1;
                ((Integer) a2).intValue();
                // Only flags gets bit 0 set and goes through d0. extraFlags is passed through
                // unchanged as the final argument.
                int changed = d_2.d0(this.flags | 1);
                LabelResolver labelResolver = (LabelResolver) this.seventh;
                WelveViaSuggestedSettingsViewState welveViaSuggestedSettingsViewState = (WelveViaSuggestedSettingsViewState) this.first;
                List list = (List) this.third;
                Integer num = (Integer) this.fourth;
                i3 = this.extraFlags;
                WelveViaKt.SuggestedSettingsList(welveViaSuggestedSettingsViewState, list, num, this.second, (k_2) this.fifth, (k_2) this.sixth, labelResolver, composer, changed, i3);
                return C_2.a;
            case 1:
                p_2 r2 = (p_2) a1;
                ((Integer) a2).intValue();
                int changed2 = d_2.d0(this.flags | 1);
                ScreenState screenState = (ScreenState) this.first;
                SnackbarController clickAction5 = (SnackbarController) this.seventh;
                a_2 clickAction2 = (a_2) this.fifth;
                a_2 clickAction4 = (a_2) this.sixth;
                Object obj14 = this.third;
                i3 = this.extraFlags;
                // Slot third is cast to a_2 here, which matches only the mode 1 constructor. A
                // mismatched slot fails at run time, not at compile time.
                AirQualityComponents.AirQualityScreen(screenState, this.second, (a_2) obj14, (o_2) this.fourth, clickAction2, clickAction4, clickAction5, r2, changed2, i3);
                return C_2.a;
            // The default branch assumes mode 2. Modes are only 0 to 2 because they are fixed in
            // the constructors.
            default:
                p_2 composer3 = (p_2) a1;
                ((Integer) a2).intValue();
                int changed3 = d_2.d0(this.flags | 1);
                i3 = this.extraFlags;
                BooleanFeature.FeatureCard((r_2) this.first, (String) this.third, (String) this.fourth, (String) this.fifth, (ContentStyle) this.sixth, this.second, (a_2) this.seventh, composer3, changed3, i3);
                return C_2.a;
        }
    }
}
