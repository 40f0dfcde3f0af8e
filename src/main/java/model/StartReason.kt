/*
 * Maps each RUM session start reason to its wire string and back: toJson writes the string as a
 * JSON primitive, and fromJson finds the matching entry.
 */
package model

/** Why a RUM session started; [value] is its wire name. */
enum class StartReason(private val value: String) {
    USER_APP_LAUNCH("user_app_launch"),
    INACTIVITY_TIMEOUT("inactivity_timeout"),
    MAX_DURATION("max_duration"),
    BACKGROUND_LAUNCH("background_launch"),
    PREWARM("prewarm"),
    FROM_NON_INTERACTIVE_SESSION("from_non_interactive_session"),
    EXPLICIT_STOP("explicit_stop");

    fun toJson(): com.google.gson.JsonElement = com.google.gson.JsonPrimitive(value)

    companion object {
        // fromJson throws NoSuchElementException for a string that no entry carries.
        @JvmStatic
        fun fromJson(jsonString: String): StartReason = values().first { it.value == jsonString }
    }
}
