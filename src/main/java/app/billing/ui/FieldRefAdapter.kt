package app.billing.ui

import app.address.AddressField
import app.address2.ProfileFormHelper
import app.billing.CheckoutAddressViewState

/**
 * The compiled form of a bound reference to the form helper's field lookup
 * (`helper::getFieldByType`), which the address form is handed as a three-argument function: the
 * field of a type in the billing or delivery list of a state. [kind] is the original build's index
 * of the reference; every kind looks the field up.
 */
class FieldRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (boundReceiver as ProfileFormHelper).findField(p1 as AddressField, p2 as Boolean? ?: false, p3 as CheckoutAddressViewState)
}
