/*
 * Click callback that navigates to the expert-tips interstitial route, carrying the item and
 * detail indexes.
 */
package app.welvevia.ui;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import kotlin.Unit;

public final  class ExpertTipsNavigation implements Function0 {
    public final   NavController navigator;
    public final   int itemIndex;
   public final   int detailIndex;

    public ExpertTipsNavigation(NavController navController, int i, int i2) {
        this.navigator = navController;
        this.itemIndex = i;
        this.detailIndex = i2;
    }

    @Override
    public final Object invoke() {
        // For example, itemIndex 2 and detailIndex 5 give
        // "ToExpertTipsInterstitial?itemIndex=2?detailIndex=5".
        this.navigator.navigate("ToExpertTipsInterstitial?itemIndex=" + this.itemIndex + "?detailIndex=" + this.detailIndex);
        return Unit.INSTANCE;
    }
}
