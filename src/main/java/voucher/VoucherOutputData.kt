package voucher

import com.adyen.checkout.components.core.Amount
import app.events.Event as StoreAction

/**
 * Every field except isValid is nullable, and informationFields is an untyped list, so readers
 * cast its elements themselves.
 */
data class VoucherOutputData(

    /** Returns whether the output data is valid or not. */
    val isValid: Boolean,

    /** The voucher payment method type. */
    val paymentMethodType: String?,

    /** The introduction text resource for the voucher. */
    val introductionTextResource: Int?,

    /** The voucher reference. */
    val reference: String?,

    /** The voucher amount. */
    val totalAmount: Amount?,

    /** The store action for the voucher. */
    val storeAction: StoreAction?,

    /** The instruction URL. */
    val instructionUrl: String?,

    /** The information fields for the output screen. */
    val informationFields: List<*>?
)
