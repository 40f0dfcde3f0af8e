package paymenterrors

/**
 * Derived values of the shopping cart's payment error ([error]), told apart by [kind].
 * Kind 3: whether there is an error text to show.
 */
class PaymentErrorCheck(private val kind: Int, private val error: String?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        3 -> !error.isNullOrEmpty()
        else -> null
    }
}
