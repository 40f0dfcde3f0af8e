package app.composables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.zallemex.WelveViaSuggestedSettingsViewState;

import app.connectivity2.LabelResolver;

import app.onboarding.ScreenState;

import app.progress.ContentStyle;

import app.snackbar.SnackbarController;

import app.composables.screens.WelveViaKt;
import caldatia.BooleanFeature;

import java.util.List;

import app.composables.screens.AirQualityComponents;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Callback that holds untyped slots and casts them back in invoke. Which constructor was used
 * fixes the mode, and the mode fixes the slot types, so the casts only hold for the matching
 * constructor.
 */
public final class ScreenLambda implements Function2 {
    // Set by the constructor used; selects the composable rendered in invoke.
    public final int mode;
    public final Object first;
    public final Function0 second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final int flags;
    public final int extraFlags;

    /**
     * Mode 1 is the air quality screen. Slot third is an Function0 and fourth an Function3, and these must
     * line up with the casts in case 1.
     */
    public ScreenLambda(ScreenState first, Function0 second, Function0 third, Function3 fourth, Function0 fifth, Function0 sixth, SnackbarController seventh, int flags, int extraFlags) {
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
     * are the two Function0 callbacks, and third through fifth are strings.
     */
    public ScreenLambda(Modifier first, String third, String fourth, String fifth, ContentStyle sixth, Function0 second, Function0 seventh, int flags, int extraFlags) {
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
     * may be null) in fourth, and the two Function1 callbacks in fifth and sixth.
     */
    public ScreenLambda(WelveViaSuggestedSettingsViewState welveViaSuggestedSettingsViewState, List suggestions, Integer lastSelectedId, Function0 onClose, Function1 onSelect, Function1 onCommit, LabelResolver snackbarController, int i, int i2) {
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
                Composer composer = (Composer) a1;
                ((Integer) a2).intValue();
                // Only flags gets bit 0 set and goes through d0. extraFlags is passed through
                // unchanged as the final argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                LabelResolver labelResolver = (LabelResolver) this.seventh;
                WelveViaSuggestedSettingsViewState welveViaSuggestedSettingsViewState = (WelveViaSuggestedSettingsViewState) this.first;
                List list = (List) this.third;
                Integer num = (Integer) this.fourth;
                i3 = this.extraFlags;
                WelveViaKt.SuggestedSettingsList(welveViaSuggestedSettingsViewState, list, num, this.second, (Function1) this.fifth, (Function1) this.sixth, labelResolver, composer, changed, i3);
                return Unit.INSTANCE;
            case 1:
                Composer r2 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ScreenState screenState = (ScreenState) this.first;
                SnackbarController clickAction5 = (SnackbarController) this.seventh;
                Function0 clickAction2 = (Function0) this.fifth;
                Function0 clickAction4 = (Function0) this.sixth;
                Object obj14 = this.third;
                i3 = this.extraFlags;
                // Slot third is cast to Function0 here, which matches only the mode 1 constructor. A
                // mismatched slot fails at run time, not at compile time.
                AirQualityComponents.AirQualityScreen(screenState, this.second, (Function0) obj14, (Function3) this.fourth, clickAction2, clickAction4, clickAction5, r2, changed2, i3);
                return Unit.INSTANCE;
            // The default branch assumes mode 2. Modes are only 0 to 2 because they are fixed in
            // the constructors.
            default:
                Composer composer3 = (Composer) a1;
                ((Integer) a2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                i3 = this.extraFlags;
                BooleanFeature.FeatureCard((Modifier) this.first, (String) this.third, (String) this.fourth, (String) this.fifth, (ContentStyle) this.sixth, this.second, (Function0) this.seventh, composer3, changed3, i3);
                return Unit.INSTANCE;
        }
    }
}
