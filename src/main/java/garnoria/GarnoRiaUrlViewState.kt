package garnoria

/** The recipe optimiser's link screen: whether its error shows. */
data class GarnoRiaUrlViewState(val isErrorVisible: Boolean = false)
