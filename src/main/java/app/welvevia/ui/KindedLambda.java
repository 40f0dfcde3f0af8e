/*
 * One Function2 class stands in for many small lambdas, and the kind field picks which body invoke
 * runs. Kinds 0 to 12 recompose a single composable with the stored arguments. Any other kind,
 * including the 13 set by the pointer constructor, handles a pointer event and updates a shared
 * int state. Each constructor fills the same four slots, but the order of the parameters differs,
 * so the names of the constructor parameters do not tell which slot gets which value.
 */
package app.welvevia.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;

import androidx.compose.ui.Modifier;

import app.feed7.ListStaticSection;

import app.feed7.FeedSection;

import androidx.navigation.NavController;

import app.setup.ProgressState;

import app.di.lambdas.EmptyCard;

import com.google.android.gms.internal.measurement.d1_2;

import androidx.compose.ui.input.pointer.PointerInputScope;

import java.util.List;

import kotlin.Unit;

import app.screens2.RemoteModeCard;

import app.screens2.ApplianceCatalogKt;

import app.appliance9.ApplianceScreens;

import app.ui10.ScreenComposables;

import app.ui10.MapScreenHelpers;

import app.ui10.ByteArrayUtils;

import app.ui10.Temperature;

import app.ui10.FeedbackComposables;

import app.ui11.EmptyCardComposables;

import app.ui11.FeedComposables;

import app.ui11.FoodStorageScreenKt;

import app.ui11.PelroVoScreens;

import androidx.compose.material3.SnackbarHostState;

import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.Composer;

import app.alerts2.AccountAlertState;

import status.AppStatus;

import app.feedback6.UserFeedbackCheckboxData;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import adapters.ComposeBridge;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KindedLambda implements Function2 {
    /**
     * Fixed at construction; only the first and fifth constructors hard-code it (13 and 4), and
     * the other three take it from their last parameter.
     */
    public final int kind;
    public final int arg;
    public final Object target;
    public final Object extra;
    /**
     * In most kinds this holds the changed flags; in kinds 2, 3, 10, 11 and 12 it is passed as the
     * last argument instead, and arg supplies the changed flags.
     */
    public final int flags;

    /**
     * Pointer variant: target is the input scope, arg the size of one item, flags the maximum
     * count, and extra the state that receives the count.
     */
    public KindedLambda(PointerInputScope scopedCookingSurface$ExposureVisualization, int nonPaddingColor, int faceColor, MutableIntState stereoWeightSlider) {
        this.kind = 13;
        this.target = scopedCookingSurface$ExposureVisualization;
        this.arg = nonPaddingColor;
        this.flags = faceColor;
        this.extra = stereoWeightSlider;
    }


    /**
     * The second argument goes to arg and the fourth to flags, whatever the parameter names
     * suggest.
     */
    public KindedLambda(Object id, int index, Object action, int navController, int i) {
        kind=i;
        this.target=id;
        this.arg=index;
        this.extra=action;
        this.flags=navController;
    }
    /**
     * Here the first argument is arg and the Function1 goes to extra.
     */
    public KindedLambda(int i, Object expertTipsViewModel, Function1 callback, int changed, int kindValue) {
        this.kind=kindValue;
        this.arg=i;
        this.target=expertTipsViewModel;
        this.extra=callback;
        this.flags=changed;

    }
    /**
     * The second argument goes to extra and the third to arg.
     */
    public KindedLambda (Object expertTipsRoutes, Object destination, int i, int changed, int route){
        this.kind=route;
        this.target=expertTipsRoutes;
        this.extra=destination;
        this.arg=i;
        this.flags=changed;
    }

    /**
     * Always kind 4, so invoke calls ApplianceStepPage with the list, index and nav controller.
     */
    public KindedLambda(List expertTipsNavigation, int baseModifier, NavController destination, int kind) {
        this.kind = 4;
        this.extra = expertTipsNavigation;
        this.arg = baseModifier;
        this.target = destination;
        this.flags = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                final Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit is set on the stored flags before they are passed back through
                // updateChangedFlags, for the call that recomposes this group again.
                ByteArrayUtils.showAccountAlert((NavController) this.target, this.arg, (AccountAlertState) this.extra, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                final Composer composer1 = (Composer) obj;
                ((Integer) obj2).intValue();
                FeedbackComposables.renderFeedbackCheckbox(this.arg, (UserFeedbackCheckboxData) this.target, (Function1) this.extra, composer1, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                final Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Argument order differs from most kinds: arg is used as the changed flags and
                // flags goes last.
                PelroVoScreens.Content((Modifier) this.target, (SnackbarHostState) this.extra, composer2, RecomposeScopeImplKt.updateChangedFlags(this.arg | 1), this.flags);
                return Unit.INSTANCE;
            case 3:
                final Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                EmptyCardComposables.Container((Modifier) this.target, (EmptyCard) this.extra, composer3, RecomposeScopeImplKt.updateChangedFlags(this.arg | 1), this.flags);
                return Unit.INSTANCE;
            case 4:
                final Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                ApplianceScreens.ApplianceStepPage((List) this.extra, this.arg, (NavController) this.target, composer4, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                final Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                RemoteModeCard.Render((Modifier) this.target, this.arg, (Function1) this.extra, composer5, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                final Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ScreenComposables.LabelItem((LabelResolver) this.target, this.arg, (Function1) this.extra, composer6, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                final Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                FeedComposables.renderComponent(this.arg, (FeedSection) this.target, (Function1) this.extra, composer7, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                final Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                FeedComposables.renderItemList((ListStaticSection) this.target, this.arg, (Function1) this.extra, composer8, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                final Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                FoodStorageScreenKt.showSelectableOption((List) this.target, this.arg, (Function1) this.extra, composer9, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 10:
                final Composer composer10 = (Composer) obj;
                ((Integer) obj2).getClass();
                d1_2.a((Modifier) this.target, (ProgressState) this.extra, composer10, RecomposeScopeImplKt.updateChangedFlags(this.arg | 1), this.flags);
                return Unit.INSTANCE;
            case 11:
                final Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                ApplianceCatalogKt.PelrovoDisabledDialog((Modifier) this.target, (Function0) this.extra, composer11, RecomposeScopeImplKt.updateChangedFlags(this.arg | 1), this.flags);
                return Unit.INSTANCE;
            case 12:
                final Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                MapScreenHelpers.AppStatusContent((AppStatus) this.target, (Function0) this.extra, composer12, RecomposeScopeImplKt.updateChangedFlags(this.arg | 1), this.flags);
                return Unit.INSTANCE;
            // Reached for kind 13 and any other unlisted value; obj must be a PointerInputChange
            // here, not a Composer.
            default:
                PointerInputChange drawContext = (PointerInputChange) obj;
                Offset pixelConverter = (Offset) obj2;
                float px = ComposeBridge.offsetX(ComposeBridge.pointerPosition(drawContext));
                // The item size is scaled by the density below, turning it into pixels before the
                // division.
                float size = this.arg;
                // Number of items that fit the measured width, clamped to [1, flags]
                int count = Temperature.clamp((int) (px / (((PointerInputScope) this.target).getDensity() * size)), 1, this.flags);
                MutableIntState intField = (MutableIntState) this.extra;
                // The state is written only when the count changes, so dragging within the same
                // count leaves it untouched.
                if (count != intField.getIntValue()) {
                    intField.setIntValue(count);
                }
                return Unit.INSTANCE;
        }
    }
}
