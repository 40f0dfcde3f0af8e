package wellbeing

/** One error state of an air purifier: which error ([id]) and whether it is active ([status]). */
data class PurifierStatus(
    val id: PurifierErrorCode,
    val status: ConnectionStatus2,
)
