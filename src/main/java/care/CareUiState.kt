package care

/** The state of a care settings screen (its appliance and care product state). */
internal typealias CareUiState = SolroNixViewState
