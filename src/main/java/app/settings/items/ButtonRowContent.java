package app.settings.items;

import app.actions2.ActionViewModel;

import app.screens2.RemoteScreensKt;

import pA.C_2;

/**
 * Composable restart lambda that redraws the mopping dialog with the same captured arguments.
 */
public final class ButtonRowContent implements DA.n_2 {
    public final int variant;
    public final String text;
    public final Integer firstValue;
    public final Integer secondValue;
    public final ActionViewModel actionViewModel;
    public final S2.w_2 navController;
    public final int changed;

    public ButtonRowContent(String str, Integer num, Integer num2, ActionViewModel actionViewModel, S2.w_2 navController, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.firstValue = num;
        this.secondValue = num2;
        this.actionViewModel = actionViewModel;
        this.navController = navController;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every variant makes the same call; variant only records which call site built this
        // instance.
        switch (this.variant) {
            case 0:
                y0.p_2 composer = (y0.p_2) obj;
                ((Number) obj2).intValue();
                // OR-ing 1 into the changed bits forces the restarted call to recompose instead of
                // skipping.
                RemoteScreensKt.showMoppingDialog(this.text, this.firstValue, this.secondValue, this.actionViewModel, this.navController, composer, y0.d_2.d0(this.changed | 1));
                break;
            case 1:
                y0.p_2 composer2 = (y0.p_2) obj;
                ((Number) obj2).intValue();
                RemoteScreensKt.showMoppingDialog(this.text, this.firstValue, this.secondValue, this.actionViewModel, this.navController, composer2, y0.d_2.d0(this.changed | 1));
                break;
            case 2:
                y0.p_2 composer3 = (y0.p_2) obj;
                ((Number) obj2).intValue();
                RemoteScreensKt.showMoppingDialog(this.text, this.firstValue, this.secondValue, this.actionViewModel, this.navController, composer3, y0.d_2.d0(this.changed | 1));
                break;
            case 3:
                y0.p_2 composer4 = (y0.p_2) obj;
                ((Number) obj2).intValue();
                RemoteScreensKt.showMoppingDialog(this.text, this.firstValue, this.secondValue, this.actionViewModel, this.navController, composer4, y0.d_2.d0(this.changed | 1));
                break;
            default:
                y0.p_2 composer5 = (y0.p_2) obj;
                ((Number) obj2).intValue();
                RemoteScreensKt.showMoppingDialog(this.text, this.firstValue, this.secondValue, this.actionViewModel, this.navController, composer5, y0.d_2.d0(this.changed | 1));
                break;
        }
        return C_2.a;
    }
}
