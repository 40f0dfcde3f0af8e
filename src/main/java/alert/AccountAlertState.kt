package alert

/**
 * One chip of an appliance card's status row: the [text] shown, and optionally the name of the
 * [icon] drawn before it and the [altText] read out for that icon. A chip with only text shows
 * no icon.
 */
data class AccountAlertState(
    val text: String,
    val icon: String? = null,
    val altText: String? = null,
)
