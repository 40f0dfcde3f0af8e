/*
 * Adapts a four-argument function reference bound to a ProfileFormHelper: the kind given at
 * construction picks getStringValue or getBooleanValue, and each argument is cast to that method's
 * parameter type.
 */
package app.billing.ui

import app.address.AddressField
import app.address2.ProfileFormHelper
import app.billing.CheckoutAddressViewState

/**
 * FunctionReferenceImpl keeps the bound helper as boundReceiver; the other values only describe
 * the reference.
 */
class HelperRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
    kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), kotlin.jvm.functions.Function4<Any?, Any?, Any?, Any?, Any?> {
    val kind: Int = kind

    /**
     * Only kind 1 returns the Boolean lookup; kind 0 and any other kind return the string lookup.
     * The fourth argument must therefore be a String for those kinds and a Boolean for kind 1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? =
        when (kind) {
            0 -> (boundReceiver as ProfileFormHelper).getStringValue(
                p1 as AddressField, p2 as Boolean,
                p3 as CheckoutAddressViewState, p4 as String
            )
            1 -> (boundReceiver as ProfileFormHelper).getBooleanValue(
                p1 as AddressField, p2 as Boolean,
                p3 as CheckoutAddressViewState, p4 as Boolean
            )
            else -> (boundReceiver as ProfileFormHelper).getStringValue(
                p1 as AddressField, p2 as Boolean,
                p3 as CheckoutAddressViewState, p4 as String
            )
        }
}
