package input

/** The recovery screen's view model: the account identifier and the code as the user types them. */
interface RecoveryViewModel {
    fun onIdentifierChanged(value: String)

    fun onCodeChanged(value: String)
}
