package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.pricing.ProductDetails;
import app.screens2.MelroZaKt;
import app.shop.card.CardLocation;
import checkout.CheckoutStep;
import kotlin.jvm.functions.Function1;

/**
 * The order entry row in its compiled form (explicit Composer, changed and default ints), for the
 * Kotlin files written in that form: the product card of app.screens2 (MelroZaKt.ProductCard),
 * placed where the checkout step shows it.
 */
public final class OrderEntryRows {
    private OrderEntryRows() {
    }

    /** The card location of a checkout step: the cart, the confirmation, or the shop while browsing. */
    public static CardLocation locationOf(CheckoutStep step) {
        if (step == CheckoutStep.InCart) {
            return CardLocation.InCart;
        }
        if (step == CheckoutStep.InConfirmation) {
            return CardLocation.InConfirmation;
        }
        return CardLocation.InShop;
    }

    /**
     * One product row. [isLast] marks the list's last row; the card draws no separator of its own, so
     * it changes nothing here. The changed bits are not handed on (the card's fourth parameter is
     * another value), so the card compares its arguments itself; the default bits are the card's.
     */
    public static void orderEntryRow(Modifier modifier, CheckoutStep step, ProductDetails product, boolean isLast,
                                     Integer quantity, Function1 onQuantityChange, Function1 onProductClick,
                                     Composer composer, int changed, int defaults) {
        MelroZaKt.ProductCard(modifier, locationOf(step), product, false, quantity, onQuantityChange, onProductClick,
                composer, 0, defaults);
    }
}
