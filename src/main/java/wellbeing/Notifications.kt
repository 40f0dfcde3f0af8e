package wellbeing

/** The notifications a dehumidifier holds for the user. */
data class Notifications(
    val items: List<String> = emptyList(),
)
