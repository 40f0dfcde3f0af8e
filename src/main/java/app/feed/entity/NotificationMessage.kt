package app.feed.entity

/** The program a care suggestion was made after. */
data class LastProgram(val programId: String? = null)

/** A washing setting's command: its [value] (a program uid for the first one). */
data class SettingCommand(val value: String? = null)

data class WashingSetting(val command: SettingCommand? = null)

/** A load's weight in grams: what the appliance detected and the program's maximum. */
data class LoadWeight(val detected: Long? = null, val maximum: Long? = null)

/** One load that a care notification speaks of: its program and weight. */
data class CareLoad(val program: String? = null, val weight: LoadWeight? = null)

/** A care suggestion's details: the loads (overloading) and the programs (delicates) it names. */
data class CareAdditionalInformation(val loads: List<CareLoad?>? = null, val programs: List<String>? = null)

/**
 * What a care notification suggests: the recommended settings, its details, the program it
 * follows, the washing settings, and how often it was sent ([count]).
 */
data class CareNotificationSuggestion(
    val recommendedSettings: Map<String, Any?>? = null,
    val additionalInformation: CareAdditionalInformation? = null,
    val lastProgram: LastProgram? = null,
    val washingSettings: List<WashingSetting>? = null,
    val count: Int? = null,
)

data class NotificationSession(val id: String? = null)

/** A notification's payload: its id, its care type, the session and the care suggestion. */
data class NotificationData(
    val id: String? = null,
    val type: String? = null,
    val session: NotificationSession? = null,
    val careSuggestion: CareNotificationSuggestion? = null,
)

/** A notification of the feed: its [type] ("CareLMNotification" for care ones), [time] (UTC) and [data]. */
data class NotificationMessage(
    val type: String? = null,
    val time: String = "",
    val data: NotificationData = NotificationData(),
)
