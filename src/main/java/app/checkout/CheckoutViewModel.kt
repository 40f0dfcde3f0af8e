package app.checkout

/**
 * The checkout steps' actions, as app.assist.ActionDispatcher calls them on its receiver (seen only
 * in its casts; the checkout's view model implements them).
 */
interface CheckoutViewModel {
    fun onConfirm()

    fun onBack()

    fun onCancel()

    fun onRetry()

    fun onEdit()

    fun onSkip()

    fun onClose()
}
