package app.welvevia.ui;

import DA.a_2;
import DA.k_2;
import DA.n_2;

import app.connectivity2.LabelResolver;

import L0.r_2;

import app.feed7.ListStaticSection;

import app.feed7.FeedSection;

import S2.w_2;

import app.setup.ProgressState;

import app.di.lambdas.EmptyCard;

import com.google.android.gms.internal.measurement.d1_2;

import d1.F_2;

import java.util.List;

import pA.C_2;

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

import v0.W0_2;

import y0.a0_2;

import y0.p_2;

import y0.d_2;

import account.AccountAlertState;

import status.AppStatusState;

import app.feedback6.UserFeedbackCheckboxData;

import R0.c_2;

public final class KindedLambda implements n_2 {
    public final int kind;
    public final int arg;
    public final Object target;
    public final Object extra;
    public final int flags;

    /**
     * The constructor for the default branch: sets kind to 13, which takes the measuring path in
     * invoke.
     */
    public KindedLambda(F_2 scopedCookingSurface$ExposureVisualization, int nonPaddingColor, int faceColor, a0_2 stereoWeightSlider) {
        this.kind = 13;
        this.target = scopedCookingSurface$ExposureVisualization;
        this.arg = nonPaddingColor;
        this.flags = faceColor;
        this.extra = stereoWeightSlider;
    }


    /**
     * Generic constructor: the last argument selects the branch that invoke runs.
     */
    public KindedLambda(Object id, int index, Object action, int navController, int i) {
        kind=i;
        this.target=id;
        this.arg=index;
        this.extra=action;
        this.flags=navController;
    }
    public KindedLambda(int i, Object expertTipsViewModel, k_2 callback, int changed, int kindValue) {
        this.kind=kindValue;
        this.arg=i;
        this.target=expertTipsViewModel;
        this.extra=callback;
        this.flags=changed;

    }
    public KindedLambda (Object expertTipsRoutes, Object destination, int i, int changed, int route){
        this.kind=route;
        this.target=expertTipsRoutes;
        this.extra=destination;
        this.arg=i;
        this.flags=changed;
    }

    /**
     * The last parameter is stored in flags, not kind; kind is always 4 here.
     */
    public KindedLambda(List expertTipsNavigation, int baseModifier, w_2 destination, int kind) {
        this.kind = 4;
        this.extra = expertTipsNavigation;
        this.arg = baseModifier;
        this.target = destination;
        this.flags = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts target and extra to the types its call expects, so the constructor used
        // must match the kind.
        switch (this.kind) {
            case 0:
                final p_2 composer = (p_2) obj;
                ((Integer) obj2).intValue();
                // flags | 1 sets the low bit before the value is passed through d0 to the
                // composable.
                ByteArrayUtils.showAccountAlert((w_2) this.target, this.arg, (AccountAlertState) this.extra, composer, d_2.d0(this.flags | 1));
                return C_2.a;
            case 1:
                final p_2 composer1 = (p_2) obj;
                ((Integer) obj2).intValue();
                FeedbackComposables.renderFeedbackCheckbox(this.arg, (UserFeedbackCheckboxData) this.target, (k_2) this.extra, composer1, d_2.d0(this.flags | 1));
                return C_2.a;
            case 2:
                final p_2 composer2 = (p_2) obj;
                ((Integer) obj2).getClass();
                // In these cases arg holds the changed flags and flags holds a further argument.
                PelroVoScreens.Content((r_2) this.target, (W0_2) this.extra, composer2, d_2.d0(this.arg | 1), this.flags);
                return C_2.a;
            case 3:
                final p_2 composer3 = (p_2) obj;
                ((Integer) obj2).getClass();
                EmptyCardComposables.Container((r_2) this.target, (EmptyCard) this.extra, composer3, d_2.d0(this.arg | 1), this.flags);
                return C_2.a;
            case 4:
                final p_2 composer4 = (p_2) obj;
                ((Integer) obj2).intValue();
                ApplianceScreens.ApplianceStepPage((List) this.extra, this.arg, (w_2) this.target, composer4, d_2.d0(this.flags | 1));
                return C_2.a;
            case 5:
                final p_2 composer5 = (p_2) obj;
                ((Integer) obj2).getClass();
                RemoteModeCard.Render((r_2) this.target, this.arg, (k_2) this.extra, composer5, d_2.d0(this.flags | 1));
                return C_2.a;
            case 6:
                final p_2 composer6 = (p_2) obj;
                ((Integer) obj2).intValue();
                ScreenComposables.LabelItem((LabelResolver) this.target, this.arg, (k_2) this.extra, composer6, d_2.d0(this.flags | 1));
                return C_2.a;
            case 7:
                final p_2 composer7 = (p_2) obj;
                ((Integer) obj2).intValue();
                FeedComposables.renderComponent(this.arg, (FeedSection) this.target, (k_2) this.extra, composer7, d_2.d0(this.flags | 1));
                return C_2.a;
            case 8:
                final p_2 composer8 = (p_2) obj;
                ((Integer) obj2).intValue();
                FeedComposables.renderItemList((ListStaticSection) this.target, this.arg, (k_2) this.extra, composer8, d_2.d0(this.flags | 1));
                return C_2.a;
            case 9:
                final p_2 composer9 = (p_2) obj;
                ((Integer) obj2).intValue();
                FoodStorageScreenKt.showSelectableOption((List) this.target, this.arg, (k_2) this.extra, composer9, d_2.d0(this.flags | 1));
                return C_2.a;
            case 10:
                final p_2 composer10 = (p_2) obj;
                ((Integer) obj2).getClass();
                d1_2.a((r_2) this.target, (ProgressState) this.extra, composer10, d_2.d0(this.arg | 1), this.flags);
                return C_2.a;
            case 11:
                final p_2 composer11 = (p_2) obj;
                ((Integer) obj2).getClass();
                ApplianceCatalogKt.PelrovoDisabledDialog((r_2) this.target, (a_2) this.extra, composer11, d_2.d0(this.arg | 1), this.flags);
                return C_2.a;
            case 12:
                final p_2 composer12 = (p_2) obj;
                ((Integer) obj2).getClass();
                MapScreenHelpers.AppStatusContent((AppStatusState) this.target, (a_2) this.extra, composer12, d_2.d0(this.arg | 1), this.flags);
                return C_2.a;
            default:
                // Kind 13, and every other kind not listed: obj is the draw context and obj2 the
                // pixel converter.
                d1.r_2 drawContext = (d1.r_2) obj;
                c_2 pixelConverter = (c_2) obj2;
                float px = c_2.e(drawContext.c);
                float size = this.arg;
                // Number of items that fit the measured width, clamped to [1, flags]
                int count = Temperature.clamp((int) (px / (((F_2) this.target).a() * size)), 1, this.flags);
                a0_2 intField = (a0_2) this.extra;
                // Writes only when the count changes, so identical measurements do not produce
                // redundant state updates.
                if (count != intField.f()) {
                    intField.g(count);
                }
                return C_2.a;
        }
    }
}
