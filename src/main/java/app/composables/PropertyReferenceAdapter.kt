package app.composables

import app.billing.CheckoutAddressViewModel

/**
 * The compiled form of a bound reference to a no-argument getter of the address view model, which
 * the address form reads at each call: [kind] 28 is `viewModel::getPhoneNumberPrefix`, 29 (and any
 * other) `viewModel::getPhoneNumber`.
 */
class PropertyReferenceAdapter(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(
    arity, receiver, owner, name, signature, flags
), kotlin.jvm.functions.Function0<Any?> {

    override fun invoke(): Any? {
        val viewModel = boundReceiver as CheckoutAddressViewModel
        return when (kind) {
            28 -> viewModel.getPhoneNumberPrefix()
            else -> viewModel.getPhoneNumber()
        }
    }
}
