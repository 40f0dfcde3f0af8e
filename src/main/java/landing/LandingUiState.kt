package landing

/** What the landing screen shows: its title, body and the label of its bottom button. */
data class LandingUiState(
    val title: String? = null,
    val body: String? = null,
    val buttonText: String? = null,
)
