/*
 * Recomposition callback that re-calls PriceScreenUtils.PriceSummary with the Modifier, four Price
 * values, five strings and the boolean captured at construction. It also passes three stored ints,
 * used as two flag words and a trailing int.
 */
package app.form;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import app.cart.model.Price;

import kotlin.Unit;

import app.ui11.PriceScreenUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TopBarLambda implements Function2 {

    public final String description;
    public final String hint;
    public final boolean expanded;
    public final int elevation;
    public final int paddingStart;
    public final int paddingEnd;
    public final Price leading;
    public final Price center;
    public final Modifier state;
    public final Price actions;
    public final Price trailing;
    public final String title;
    public final String subtitle;
    public final String label;

    /**
     * The Price arguments land as price to leading, price2 to trailing, price3 to center and
     * price4 to actions, and invoke hands them to PriceSummary in this same order.
     */
    public TopBarLambda(Modifier modifier, Price price, Price price2, Price price3, Price price4, String title, String subtitle, String description, String str5, String label, boolean expanded, int paddingStart, int paddingEnd, int elevation) {
        this.state = modifier;
        this.leading = price;
        this.trailing = price2;
        this.center = price3;
        this.actions = price4;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.hint = str5;
        this.label = label;
        this.expanded = expanded;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.elevation = elevation;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        Modifier modifier = this.state;
        Price leading = this.leading;
        Price actions = this.actions;
        boolean z = this.expanded;
        int i = this.elevation;
        // paddingStart is sent as the first flag word with its lowest bit set, paddingEnd as the
        // second flag word without that bit, and elevation as the final int argument.
        PriceScreenUtils.PriceSummary(modifier, leading, this.trailing, this.center, actions, this.title, this.subtitle, this.description, this.hint, this.label, z, composer, RecomposeScopeImplKt.updateChangedFlags(this.paddingStart | 1), RecomposeScopeImplKt.updateChangedFlags(this.paddingEnd), i);
        return Unit.INSTANCE;
    }
}
