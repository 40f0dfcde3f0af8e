package app.actions;

import Pu.ContentInset;
import Qu.ActionHandler;
import Qu.BackHandlerState;
import Qu.TopBarType;
import Ti.ScreenState;
import Uu.DelegatingAction;
import Uu.DemoContent;
import app.appliance14.StateSetterLambda;
import app.care.cycle.SettingsContent;
import app.care.debugmenu.AppState;
import app.coroutine3.FunctionReferenceAction;
import app.screens2.CycleInfoSheet;
import app.ui.mapping.UiCallbackHandler;
import app.ui10.ApplianceScreens;
import app.ui10.NavScreens;
import datepicker.ComposeUtils;
import java.util.List;

/**
 * Kind selects one debug or navigation screen body; kinds 0 and the default branch are identical.
 */
public final class DebugScreenContent implements DA.n_2 {
    public final int kind;
    public final y0.W_2 screenState;
    public final S2.w_2 navigator;

    public DebugScreenContent(S2.w_2 navigator, y0.W_2 screenState, int i) {
        this.kind = i;
        this.navigator = navigator;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0:
                y0.p_2 composer = (y0.p_2) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                    return pA.C_2.a;
                }
                // Reading the state here subscribes this scope, so it recomposes whenever the
                // value changes.
                AppState value = (AppState) this.screenState.getValue();
                NavScreens.showBottomBar(this.navigator, value, composer, 0);
                return pA.C_2.a;
            case 1:
                y0.p_2 composer2 = (y0.p_2) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer2.A()) {
                    composer2.N();
                    return pA.C_2.a;
                }
                y0.P0_2 composeState = this.screenState;
                List list = ((ScreenState) composeState.getValue()).info.items;
                composer2.T(-1334486052);
                S2.w_2 navController = this.navigator;
                // The callback is rebuilt when either the nav controller or the state holder
                // changes identity.
                boolean changed = composer2.i(navController) | composer2.g(composeState);
                Object remembered = composer2.J();
                if (changed || remembered == y0.l_2.a) {
                    remembered = new UiCallbackHandler(19, navController, composeState);
                    composer2.d0(remembered);
                }
                DA.k_2 onSelect = (DA.k_2) remembered;
                composer2.q(false);
                CycleInfoSheet.Content(list, onSelect, composer2, 0);
                return pA.C_2.a;
            case 2:
                y0.p_2 composer3 = (y0.p_2) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer3.A()) {
                    composer3.N();
                    return pA.C_2.a;
                }
                composer3.T(2020925498);
                Object remembered2 = composer3.J();
                // Built once per composition and never rebuilt, since the state holder is assumed
                // to be fixed for this lambda's lifetime.
                if (remembered2 == y0.l_2.a) {
                    remembered2 = new StateSetterLambda(4, this.screenState);
                    composer3.d0(remembered2);
                }
                DA.k_2 stateSetter = (DA.k_2) remembered2;
                composer3.q(false);
                ApplianceScreens.ApplianceScreen(null, this.navigator, stateSetter, composer3, 384, 1);
                return pA.C_2.a;
            case 3:
                y0.p_2 composer4 = (y0.p_2) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer4.A()) {
                    composer4.N();
                    return pA.C_2.a;
                }
                // Back press and the top bar action each keep their own popBackStack reference in
                // separate slots, so they are remembered independently.
                composer4.T(-1897223693);
                S2.w_2 navController2 = this.navigator;
                boolean changed2 = composer4.i(navController2);
                Object remembered3 = composer4.J();
                y0.Q_2 empty = y0.l_2.a;
                if (changed2 || remembered3 == empty) {
                    remembered3 = new FunctionReferenceAction(0, navController2, S2.w_2.class, "popBackStack", "popBackStack()Z", 8, 23);
                    composer4.d0(remembered3);
                }
                // The back handler is registered while enabled is false; the handler factory
                // decides what that flag means.
                BackHandlerState backHandlerState = ComposeUtils.createEntry(composer4, false, (DA.a_2) remembered3, null, 6);
                composer4.T(-1897220941);
                S2.w_2 navController3 = this.navigator;
                boolean changed3 = composer4.i(navController3);
                Object remembered4 = composer4.J();
                if (changed3 || remembered4 == empty) {
                    remembered4 = new FunctionReferenceAction(0, navController3, S2.w_2.class, "popBackStack", "popBackStack()Z", 8, 24);
                    composer4.d0(remembered4);
                }
                DA.a_2 clickAction2 = (DA.a_2) remembered4;
                composer4.q(false);
                ActionHandler actionHandler = new ActionHandler(clickAction2, null, null, 6);
                // Passing a different trailing mask or changed flags changes which arguments are
                // read as defaults.
                ContentInset.FullPanel(null, false, false, null, "ShapeUIAllIconsDebug", backHandlerState, actionHandler, null, null, null, null, null, null, G0.g.c(-1837468831, new SettingsContent(9, this.screenState), composer4), null, null, composer4, 24624, 3072, 57229);
                return pA.C_2.a;
            case 4:
                y0.p_2 composer5 = (y0.p_2) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer5.A()) {
                    composer5.N();
                    return pA.C_2.a;
                }
                // Uses the inline top bar style, unlike the kind 3 panel, which keeps the default.
                TopBarType topBarType = TopBarType.INLINE;
                composer5.T(1001284565);
                S2.w_2 navController4 = this.navigator;
                boolean changed4 = composer5.i(navController4);
                Object remembered5 = composer5.J();
                y0.Q_2 empty2 = y0.l_2.a;
                if (changed4 || remembered5 == empty2) {
                    remembered5 = new DelegatingAction(0, navController4, S2.w_2.class, "popBackStack", "popBackStack()Z", 8, 7);
                    composer5.d0(remembered5);
                }
                BackHandlerState backHandlerState2 = ComposeUtils.createEntry(composer5, false, (DA.a_2) remembered5, null, 6);
                composer5.T(1001287317);
                S2.w_2 navController5 = this.navigator;
                boolean changed5 = composer5.i(navController5);
                Object remembered6 = composer5.J();
                if (changed5 || remembered6 == empty2) {
                    remembered6 = new DelegatingAction(0, navController5, S2.w_2.class, "popBackStack", "popBackStack()Z", 8, 8);
                    composer5.d0(remembered6);
                }
                DA.a_2 clickAction4 = (DA.a_2) remembered6;
                composer5.q(false);
                ActionHandler actionHandler2 = new ActionHandler(clickAction4, null, null, 6);
                ContentInset.FullPanel(null, false, false, topBarType, "ShapeDivider", backHandlerState2, actionHandler2, null, null, null, null, null, null, G0.g.c(993769895, new SettingsContent(10, this.screenState), composer5), null, null, composer5, 27648, 3072, 57223);
                return pA.C_2.a;
            case 5:
                y0.p_2 composer7 = (y0.p_2) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer7.A()) {
                    composer7.N();
                    return pA.C_2.a;
                }
                composer7.T(-1993594785);
                Object remembered7 = composer7.J();
                y0.Q_2 empty3 = y0.l_2.a;
                // Both flags use the same equality policy, so writing an equal value does not
                // trigger recomposition.
                y0.Q_2 policy = y0.Q_2.y;
                if (remembered7 == empty3) {
                    // Local flags start false on first composition and survive recomposition, but
                    // not leaving the composition.
                    remembered7 = y0.d_2.R(Boolean.FALSE, policy);
                    composer7.d0(remembered7);
                }
                y0.W_2 mutableState = (y0.W_2) remembered7;
                // Reads the next slot and opens the group in one call; the group is closed further
                // down.
                Object slot = ComposeUtils.readSlot(-1993592897, composer7, false);
                if (slot == empty3) {
                    slot = y0.d_2.R(Boolean.FALSE, policy);
                    composer7.d0(slot);
                }
                y0.W_2 mutableState2 = (y0.W_2) slot;
                composer7.q(false);
                TopBarType topBarType2 = TopBarType.INLINE;
                composer7.T(-1993585896);
                S2.w_2 navController6 = this.navigator;
                boolean changed6 = composer7.i(navController6);
                Object remembered8 = composer7.J();
                if (changed6 || remembered8 == empty3) {
                    remembered8 = new DelegatingAction(0, navController6, S2.w_2.class, "popBackStack", "popBackStack()Z", 8, 19);
                    composer7.d0(remembered8);
                }
                BackHandlerState backHandlerState3 = ComposeUtils.createEntry(composer7, false, (DA.a_2) remembered8, null, 6);
                composer7.T(-1993583144);
                S2.w_2 navController7 = this.navigator;
                boolean changed7 = composer7.i(navController7);
                Object remembered9 = composer7.J();
                if (changed7 || remembered9 == empty3) {
                    remembered9 = new DelegatingAction(0, navController7, S2.w_2.class, "popBackStack", "popBackStack()Z", 8, 20);
                    composer7.d0(remembered9);
                }
                DA.a_2 clickAction6 = (DA.a_2) remembered9;
                composer7.q(false);
                // The demo content receives the screen state and both local flags, so they are
                // shared across its children.
                ContentInset.FullPanel(null, false, false, topBarType2, "ShapeSwitch", backHandlerState3, new ActionHandler(clickAction6, null, null, 6), null, null, null, null, null, null, G0.g.c(-1257460607, new DemoContent(this.screenState, mutableState, mutableState2, 1), composer7), null, null, composer7, 27648, 3072, 57223);
                return pA.C_2.a;
            default:
                y0.p_2 composer8 = (y0.p_2) o;
                if ((((Number) o2).intValue() & 3) == 2 && composer8.A()) {
                    composer8.N();
                    return pA.C_2.a;
                }
                AppState value2 = (AppState) this.screenState.getValue();
                NavScreens.showBottomBar(this.navigator, value2, composer8, 0);
                return pA.C_2.a;
        }
    }
}
