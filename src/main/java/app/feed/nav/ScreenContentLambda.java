/*
 * Replays one of thirteen composable calls when Compose invokes the lambda with a composer; each
 * call takes an owner object, a boolean and a payload. The caller supplies the variant, except for
 * the feedback-card constructor, which fixes it at 0. invoke casts owner and payload to the types
 * that the variant's target expects. Every branch passes the stored change mask, refreshed with
 * bit 0 set, as the composer flags.
 */
package app.feed.nav;

import app.appliance13.ApplianceModel;

import app.connectivity2.LabelResolver;

import app.feedback6.UserFeedbackThumbCardData;

import app.ui11.ApplianceScreens2;

import app.screens2.ScreenContainers;

import app.ui10.ChoiceLists;

import app.ui10.FeedbackComposables;

import androidx.compose.runtime.internal.ComposableLambda;

import core.Payload;

import kotlin.Unit;

import feeditems.FeedItem;

import app.ui11.SolroNixScreenKt;

import caldatia.FeedItemComposables;

import app.ui11.FoodLibraryScreenKt;

import caldatia.LabeledToggles;

import app.ui11.NetworkConfigKt;

import app.ui11.ProgramStepComponents;

import app.ui11.RoomTypeScreen;

import app.ui11.ZoneComposables;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import java.util.List;

import androidx.compose.ui.Modifier;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import schedule.AllDayOption;

import state.ZoneState;

import textinput.TextInputFields;

import zones.ApplianceZone;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    public final Object owner;
    public final Object payload;
    public final boolean enabled;
    public final int changedBits;

    /**
     * The first three constructors store the same fields and differ only in parameter order. The
     * variant must match the runtime types of owner and payload, or the casts in invoke throw
     * ClassCastException.
     */
    public ScreenContentLambda(Object obj, Object p, boolean z, int i, int i2) {
        this.variant = i2;
        this.owner = obj;
        this.payload = p;
        this.enabled = z;
        this.changedBits = i;
    }

    public ScreenContentLambda(boolean z, Object obj, Object p, int i, int i2) {
        this.variant = i2;
        this.enabled = z;
        this.owner = obj;
        this.payload = p;
        this.changedBits = i;
    }

    public ScreenContentLambda(Object obj, boolean z, Payload payload, int i, int i2) {
        this.variant = i2;
        this.owner = obj;
        this.enabled = z;
        this.payload = payload;
        this.changedBits = i;
    }

    /**
     * Fixes variant 0, the feedback thumb card, with the Function1 held as the payload.
     */
    public ScreenContentLambda(UserFeedbackThumbCardData data, boolean z, Function1 p, int i) {
        this.variant = 0;
        this.owner = data;
        this.enabled = z;
        this.payload = p;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int i = this.variant;
        // ORing in 1 before updateChangedFlags means that, for instance, a stored 0 enters as 1,
        // so the replayed call is forced to recompose.
        var changedBits2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        Composer composer2 = (Composer) composer;
        Object p = this.payload;
        switch (i) {
            case 0: {
                ((Number) flags).intValue();
                FeedbackComposables.FeedbackThumbCard((UserFeedbackThumbCardData) this.owner, this.enabled, (Function1) p, composer2, changedBits2);
                break;
            }
            case 1: {
                ((Number) flags).intValue();
                // The payload here must be a ComposableLambda, which is passed as the container's
                // content.
                ScreenContainers.ScreenWithContent((Modifier) this.owner, this.enabled, (ComposableLambda) p, composer2, changedBits2);
                break;
            }
            case 2: {
            ((Number) flags).intValue();
            LabeledToggles.LabeledToggle((LabelResolver) this.owner, this.enabled, (Function1) p, composer2, changedBits2);
                break;
            }
            case 3: {
                ((Number) flags).getClass();
                // Unlike most branches, this target takes the boolean first and the resolver
                // second.
                RoomTypeScreen.NextButton(this.enabled, (LabelResolver) this.owner, (Function0) p, composer2, changedBits2);
                break;
            }
            case 4: {
                ((Number) flags).intValue();
                // Variant 4 needs a NavHostController as owner and a two-argument function as
                // payload.
                FoodLibraryScreenKt.foodLibraryScreen((NavHostController) this.owner, this.enabled, (Function2) p, composer2, changedBits2);
                break;
            }
            case 5: {
                ApplianceScreens2.allDayToggle((AllDayOption) this.owner, this.enabled, (Function1) p, composer2, changedBits2);
                break;
            }
        case 6: {
            NetworkConfigKt.IngredientsSheet((List) this.owner, this.enabled, (Function0) p, composer2, changedBits2);
                break;
            }
            case 7: {
                ((Number) flags).intValue();
                // StepInstructions also takes the boolean first, and its payload is a
                // LabelResolver rather than a callback.
                ProgramStepComponents.StepInstructions(this.enabled, (List) this.owner, (LabelResolver) p, composer2, changedBits2);
                break;
            }
            case 8: {
                SolroNixScreenKt.CareTitle(this.enabled, (ApplianceModel) this.owner, (Function1) p, composer2, changedBits2);
                break;
            }
            case 9: {
                // ZoneTitle and TextInputField below take the payload before the boolean, so their
                // argument order differs from the stored field order.
                ZoneComposables.ZoneTitle((ApplianceZone) this.owner, (ZoneState) p, this.enabled, composer2, changedBits2);
                break;
            }
            case 10: {
                TextInputFields.TextInputField((Modifier) this.owner, (ArrayList) p, this.enabled, composer2, changedBits2);
                break;
            }
            case 11: {
            ChoiceLists.ChoiceList((List) this.owner, this.enabled, (Function1) p, composer2, changedBits2);
                break;
            }
            // Reached for variant 12 or for any other unlisted value; it renders the owner as a
            // feed item row.
            default: {
                FeedItemComposables.FeedItemRow((FeedItem) this.owner, this.enabled, (Function0) p, composer2, changedBits2);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
