/*
 * Restart callback taking a Composer and an Integer that reruns one of two web shop composables
 * with the stored navigator, NavController and changed flags. variant 0 picks
 * NavigationHelpers.showWebShop, and any other value picks WebShopScreens.showScreen.
 */
package webshop.ui;

import app.screens2.NavigationHelpers;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.navigation.NavController;

import screens.WebShopScreens;

public final class ComposeActionWrapper implements Function2 {
    public final int variant;
    public final WebShopNavigator navigator;
    public final NavController navController;
    public final int changed;

    public ComposeActionWrapper(WebShopNavigator navigator, NavController navController, int changed, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.navController = navController;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Re-runs the selected composable with the forced-recompose bit set
        switch (variant) {
            case 0:
                {
                    // For example, changed 4 becomes 5 before updateChangedFlags adjusts it; the
                    // other branch does the same.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    NavigationHelpers.showWebShop(navigator, navController, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    WebShopScreens.showScreen(navigator, navController, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
