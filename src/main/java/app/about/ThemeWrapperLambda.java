package app.about;

import DA.a_2;
import DA.n_2;

import app.connectivity2.LabelResolver;

import auth.signin.SignInClientFactory;

import y0.p_2;

/**
 * Both branches wrap a ResizableContentBox in a SignInPanel and differ only in the box's variant
 * (0 or 1) and the group key.
 */
public final class ThemeWrapperLambda implements n_2 {
    public final a_2 onSelect;
    public final a_2 onCancel;
    public final LabelResolver navController;

    public ThemeWrapperLambda(a_2 onSelect, a_2 onCancel, LabelResolver navController, int state) {
        this.state = state;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.navController = navController;
    }

    public final int state;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        switch (this.state) {
            case 0:
                // Skips the body when the changed bits equal 2 and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                } else {
                    final a_2 selectAction = this.onSelect;
                    final a_2 cancelAction = this.onCancel;
                    LabelResolver navController = this.navController;
                    // The group key must stay fixed between compositions, so this branch keeps
                    // -585947046 and the other keeps -1966546502.
                    SignInClientFactory.SignInPanel(G0.g.c(-585947046, new ResizableContentBox(selectAction, cancelAction, navController, 0), composer), composer, 6);
                }
                return pA.C_2.a;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.A()) {
                    composer.N();
                } else {
                    final a_2 selectAction = this.onSelect;
                    final a_2 cancelAction = this.onCancel;
                    LabelResolver navController = this.navController;
                    SignInClientFactory.SignInPanel(G0.g.c(-1966546502, new ResizableContentBox(selectAction, cancelAction, navController, 1), composer), composer, 6);
                }
                return pA.C_2.a;
        }
    }
}
