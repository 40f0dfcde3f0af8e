package gigya

import app.auth.gigya.ChannelPreferences
import app.auth.gigya.IsSubscription
import java.util.Locale
import kotlinx.serialization.Serializable

/** The profile fields sent when an account is completed. */
@Serializable
data class ProfileData(
    val firstName: String?,
    val country: String?,
    val lastName: String?,
    val languages: String?,
    val locale: String?,
)

/**
 * A language of the profile: [code] is its ISO 639 code, [languages] and [locale] the values
 * written to the profile's fields of those names.
 */
class Language private constructor(val code: String) {
    val languages: String get() = code
    val locale: String get() = code

    override fun equals(other: Any?): Boolean = other is Language && other.code == code
    override fun hashCode(): Int = code.hashCode()
    override fun toString(): String = code

    companion object {
        /** Every ISO 639 language. */
        val entries: List<Language> = Locale.getISOLanguages().map { Language(it) }

        /** The language unknown codes fall back to. */
        val English: Language = entries.first { it.code == "en" }
    }
}

/** One named preference of the account's data group. */
@Serializable
data class PreferenceEntry(
    val name: String,
    val value: String,
)

/** The account's data group: its id and its preference entries. */
@Serializable
data class ConfigGroup(
    val groupId: Int?,
    val entries: List<PreferenceEntry>?,
)

/** A brand's email subscription: the ids subscribed to and whether there is any. */
@Serializable
data class EmailSubscription(
    val subscriptionIds: List<String>,
    val isSubscribed: Boolean,
)

/** The account's subscriptions: the channel preferences and each brand's email subscription. */
@Serializable
data class SubscriptionsData(
    var channels: ChannelPreferences? = null,
    var primary: EmailSubscription? = null,
    var secondary: EmailSubscription? = null,
    var tertiary: EmailSubscription? = null,
)

/** A channel subscription of a brand's preferences. */
@Serializable
data class ChannelSubscription(
    val email: IsSubscription,
)

/** The account's consumer preferences: each brand's channel subscription, as opt-in or plain. */
@Serializable
data class ConsumerPreferences(
    var primary: ChannelSubscription? = null,
    var secondary: ChannelSubscription? = null,
    var tertiary: ChannelSubscription? = null,
    var primaryOptIn: ChannelSubscription? = null,
    var secondaryOptIn: ChannelSubscription? = null,
    var tertiaryOptIn: ChannelSubscription? = null,
)
