package app.welvevia.ui;

import DA.a_2;

import S2.w_2;

import pA.C_2;

public final  class ExpertTipsNavigation implements a_2 {
    public final   w_2 navigator;
    public final   int itemIndex;
   public final   int detailIndex;

    public ExpertTipsNavigation(w_2 navController, int i, int i2) {
        this.navigator = navController;
        this.itemIndex = i;
        this.detailIndex = i2;
    }

    @Override
    public final Object invoke() {
        // Both indices follow a '?' separator in the route string; the route pattern must parse
        // them in that form.
        w_2.s(this.navigator, "ToExpertTipsInterstitial?itemIndex=" + this.itemIndex + "?detailIndex=" + this.detailIndex, null, 6);
        return C_2.a;
    }
}
