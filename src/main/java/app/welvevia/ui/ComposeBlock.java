package app.welvevia.ui;

import DA.n_2;

import theme.AppTheme;

import app.ui11.ScreenContent;

import pA.C_2;

import k0.e_2;

import y0.p_2;

public final  class ComposeBlock implements n_2 {
    public final int kind;

    public final e_2 content;

    public ComposeBlock(e_2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument carries the change flags; its low two bits decide whether this call
        // can be skipped.
        int intValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                p_2 composer = (p_2) obj;
                // Low bits equal to 2 means nothing changed; when the composer also reports it can
                // skip, the section is skipped.
                if ((intValue & 3) == 2 && composer.A()) {
                    composer.N();
                } else {
                    e_2 state = this.content;
                    ScreenContent.ProgressSection(state.l(), state.j(), AppTheme.current(composer).activeColor(), AppTheme.current(composer).inactiveColor(), composer, 0);
                }
                return C_2.a;
            default:
                p_2 composer2 = (p_2) obj;
                if ((intValue & 3) == 2 && composer2.A()) {
                    composer2.N();
                } else {
                    // This branch fixes the first argument at 3 instead of reading it from
                    // content, and passes 6 as the final argument.
                    ScreenContent.ProgressSection(3, this.content.j(), AppTheme.current(composer2).activeColor(), AppTheme.current(composer2).inactiveColor(), composer2, 6);
                }
                return C_2.a;
        }
    }
}
