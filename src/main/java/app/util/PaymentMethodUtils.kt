package app.util

import androidx.annotation.DrawableRes
import app.R
import app.checkout.model.PaymentMethodType

/**
 * The icon of a payment method in the payment method list. The tree has no payment brand icons, so
 * both methods show the placeholder drawable (README, placeholders).
 */
@DrawableRes
fun getIconRes(paymentMethodType: PaymentMethodType): Int = when (paymentMethodType) {
    PaymentMethodType.Card -> R.drawable.fallback_drawable
    PaymentMethodType.PayPal -> R.drawable.fallback_drawable
}

