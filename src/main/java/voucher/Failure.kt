/*
 * Voucher result variant that wraps the throwable of a failed operation.
 */
package voucher

data class Failure(val throwable: Throwable) : VoucherResult()
