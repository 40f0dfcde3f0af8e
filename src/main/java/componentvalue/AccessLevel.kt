package componentvalue

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the app may do with a component: read it, write it, or both ("access" on the wire).
 */
@Serializable
enum class AccessLevel(val value: String) {
    @SerialName("read")
    ReadOnly("read"),

    @SerialName("write")
    Write("write"),

    @SerialName("readwrite")
    ReadWrite("readwrite");

    companion object {
        /** Case-insensitive; null or unknown text gives null. */
        fun fromValue(value: String?): AccessLevel? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
