package app.header

import app.payment.PaymentModelState
import data.json.ModelJsonConverter

/** The header models that screens share. */
object ModelDefaults {
    /** No header content: the shared empty model (app.payment.PaymentModelState.EMPTY). */
    @JvmField
    val empty: ModelJsonConverter = PaymentModelState.EMPTY
}
