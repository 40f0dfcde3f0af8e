package domain

/** Whether the account is linked to the voice assistant. */
data class AlexaLinkingStatus(
    val hasLinkedAlexaAccount: Boolean,
)
