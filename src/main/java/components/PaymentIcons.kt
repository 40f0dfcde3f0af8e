package components

import androidx.annotation.DrawableRes
import app.checkout.model.PaymentMethodType
import app.util.getIconRes

/** The icons of the payment methods. */
object PaymentIcons {
    /** The icon of the payment method [type], as the payment method list shows it ([getIconRes]). */
    @DrawableRes
    fun drawableFor(type: PaymentMethodType): Int = getIconRes(type)
}
