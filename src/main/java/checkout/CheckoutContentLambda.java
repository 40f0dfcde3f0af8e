/*
 * Recomposition body that calls MelroZaKt.ApplianceScreen again with the arguments it captured. It
 * keeps each argument in a final field, together with the two changed-flag words from the earlier
 * call. When invoked with a composer, it recomputes both flag words through updateChangedFlags and
 * forwards every field unchanged, in constructor order. The changed argument it receives is not
 * read.
 */
package checkout;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.price.UnitPriceLabel;

import app.pricing.PriceSection;
import app.pricing.ProductDetails;

import app.product.ImageContentDetails;
import app.product.ProductCoreDetails;
import app.product.ProductPromoDetails;

import app.screens2.MelroZaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckoutContentLambda implements Function2 {
    /**
     * The field names do not match the types they hold; each field still goes to ApplianceScreen
     * in the same place it came in.
     */
    public final UnitPriceLabel cartRepository;
    public final ProductCoreDetails checkoutRepository;
    public final ImageContentDetails cartFlow;
    public final ProductDetails onAction;
    public final ProductPromoDetails orderRepository;
    public final PriceSection sessionState;
    public final CheckoutStep step;
    public final String sessionId;
    public final String email;
    public final String token;
    public final String address;
    public final String couponCode;
    public final boolean isGuest;
    public final Integer amount;
    public final Function1 onDismiss;
    /**
     * Changed flags of the first call; the low word covers the earlier parameters and the high
     * word the rest.
     */
    public final int bitmaskLow;
    public final int bitmaskHigh;

    public CheckoutContentLambda(UnitPriceLabel cartRepository, ProductCoreDetails checkoutRepository, ImageContentDetails cartFlow, ProductDetails onAction, ProductPromoDetails orderRepository, PriceSection sessionState, CheckoutStep step, String sessionId, String email, String token, String address, String couponCode, boolean isGuest, Integer amount, Function1 onDismiss, int bitmaskLow, int bitmaskHigh) {
        this.cartRepository = cartRepository;
        this.checkoutRepository = checkoutRepository;
        this.cartFlow = cartFlow;
        this.onAction = onAction;
        this.orderRepository = orderRepository;
        this.sessionState = sessionState;
        this.step = step;
        this.sessionId = sessionId;
        this.email = email;
        this.token = token;
        this.address = address;
        this.couponCode = couponCode;
        this.isGuest = isGuest;
        this.amount = amount;
        this.onDismiss = onDismiss;
        this.bitmaskLow = bitmaskLow;
        this.bitmaskHigh = bitmaskHigh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        // The lowest bit is set before updating, which in Compose's changed flags forces the call
        // to run instead of being skipped.
        int updatedFlagsLow = RecomposeScopeImplKt.updateChangedFlags(this.bitmaskLow | 1);
        int updatedFlagsHigh = RecomposeScopeImplKt.updateChangedFlags(this.bitmaskHigh);
        UnitPriceLabel cartRepository = this.cartRepository;
        ProductCoreDetails checkoutRepository = this.checkoutRepository;
        ImageContentDetails cartFlow = this.cartFlow;
        ProductDetails onAction = this.onAction;
        ProductPromoDetails orderRepository = this.orderRepository;
        PriceSection sessionState = this.sessionState;
        CheckoutStep step = this.step;
        String sessionId = this.sessionId;
        String email = this.email;
        String token = this.token;
        String address = this.address;
        String couponCode = this.couponCode;
        boolean isGuest = this.isGuest;
        Integer amount = this.amount;
        Function1 onDismiss = this.onDismiss;
        // Arguments go through in constructor order, followed by the composer and both updated
        // flag words.
        MelroZaKt.ApplianceScreen(cartRepository, checkoutRepository, cartFlow, onAction, orderRepository, sessionState, step, sessionId, email, token, address, couponCode, isGuest, amount, onDismiss, composer, updatedFlagsLow, updatedFlagsHigh);
        return Unit.INSTANCE;
    }
}
