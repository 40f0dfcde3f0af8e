package voucher

/** The outcome of a voucher request; a failure carries the throwable behind it ([Failure]). */
abstract class VoucherResult
