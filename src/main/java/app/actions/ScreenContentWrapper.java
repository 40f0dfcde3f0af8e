package app.actions;

import Jb.ActionViewModel;
import Ll.Price;
import app.ui11.ShoppingCartUi;
import app.screens2.HomeScreensKt;
import java.util.List;

/**
 * Restart lambda that calls a screen again with the arguments it was captured with; the field
 * names do not match what they hold under kind 1.
 */
public final class ScreenContentWrapper implements DA.n_2 {
    public final int kind;
    public final Object state;
    public final Object navigator;
    public final Object onBack;
    public final Object onSave;
    public final Object onReset;
    public final Object onEdit;
    public final Object onDelete;
    public final Object onShare;
    public final Object onRetry;
    public final Object onDismiss;
    public final pA.e_2 content;
    public final pA.e_2 footer;
    public final int changed;
    public final int changedExtra;

    public ScreenContentWrapper(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, pA.e_2 contentHolder, pA.e_2 footerHolder, int i, int i2, int i3) {
        this.kind = i3;
        this.state = obj;
        this.navigator = obj2;
        this.onBack = obj3;
        this.onSave = obj4;
        this.onReset = obj5;
        this.onEdit = obj6;
        this.onDelete = obj7;
        this.onShare = obj8;
        this.onRetry = obj9;
        this.onDismiss = obj10;
        this.content = contentHolder;
        this.footer = footerHolder;
        this.changed = i;
        this.changedExtra = i2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0:
                y0.p_2 composer = (y0.p_2) o;
                ((Number) o1).intValue();
                // Forcing bit 1 on asks the callee to recompose instead of skipping; the extra
                // flags are passed on without the forced bit.
                int changedFlags = y0.d_2.d0(this.changed | 1);
                int changedExtraFlags = y0.d_2.d0(this.changedExtra);
                DA.a_2 contentAction = (DA.a_2) this.content;
                DA.a_2 footerAction = (DA.a_2) this.footer;
                HomeScreensKt.SettingsScreen((ActionViewModel) this.state, (S2.w_2) this.navigator, (DA.a_2) this.onBack, (DA.a_2) this.onSave, (DA.a_2) this.onReset, (DA.a_2) this.onEdit, (DA.a_2) this.onDelete, (DA.a_2) this.onShare, (DA.a_2) this.onRetry, (DA.a_2) this.onDismiss, contentAction, footerAction, composer, changedFlags, changedExtraFlags);
                return pA.C_2.a;
            default:
                y0.p_2 composer2 = (y0.p_2) o;
                ((Number) o1).intValue();
                int changedFlags2 = y0.d_2.d0(this.changed | 1);
                int changedExtraFlags2 = y0.d_2.d0(this.changedExtra);
                // Under this kind the generic fields hold a list, prices, strings and two lambdas;
                // the casts fail if the constructor order differs.
                ShoppingCartUi.CartContent((List) this.state, (Price) this.navigator, (Price) this.onBack, (Price) this.onSave, (Price) this.onReset, (String) this.onEdit, (String) this.onDelete, (String) this.onShare, (String) this.onRetry, (String) this.onDismiss, (DA.k_2) this.content, (DA.n_2) this.footer, composer2, changedFlags2, changedExtraFlags2);
                return pA.C_2.a;
        }
    }
}
