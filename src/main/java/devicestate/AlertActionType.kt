package devicestate

/** The AlertActionType values that its callers name, in the order of their names. */
enum class AlertActionType {
    Webshop,
}
