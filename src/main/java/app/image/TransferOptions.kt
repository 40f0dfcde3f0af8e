package app.image

/** The stage of a transfer as its starter sets it: loading, complete, failed, and the error seen. */
class TransferOptions {
    var isLoading: Boolean = false
    var isComplete: Boolean = false
    var isFailed: Boolean = false
    var error: Throwable? = null
}
