/*
 * Turns a JSON response body into a CdcResponse and reports which required profile fields it
 * lacks. parse decodes the body leniently. When no profile object came back, it rebuilds the
 * response with a profile decoded from the accountInfo string. missingFields then reads
 * preferences, data and profile from that result. equals, hashCode and toString cover all fourteen
 * constructor fields, so two responses holding the same values compare equal.
 */
package app.auth.gigya

import java.util.LinkedHashSet
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

@Serializable
class CdcResponse(
    val errorCode: Int,
    @Serializable(with = PreferencesSerializer::class)
    val preferences: FieldSet? = null,
    @Serializable(with = SubscriptionsSerializer::class)
    val subscriptions: ConfigGroup? = null,
    val profile: AccountInfo? = null,
    val accountInfo: String? = null,
    val data: DataSource? = null,
    val regToken: String? = null,
    val vToken: String? = null,
    @SerialName("id_token")
    val idToken: String? = null,
    val conflictingAccount: ConflictingAccount? = null,
    @SerialName("access_token")
    val accessToken: String? = null,
    val provider: String? = null,
    val registeredTimestamp: Long? = null,
    val lastLoginTimestamp: Long? = null
) {
    companion object {
        fun parse(responseBody: String?): CdcResponse? {
            // A null body short-circuits to null. Unknown keys are skipped, so extra server fields
            // don't fail decoding. The nullable serializer turns a literal JSON null into a null
            // response. Malformed JSON still throws from decodeFromString.
            val response = responseBody?.let { Json { allowStructuredMapKeys = true; ignoreUnknownKeys = true }.decodeFromString(serializer().nullable, it) }
            // Without a profile object, the profile is read from the accountInfo JSON string instead.
            return if (response?.profile == null) {
                response?.let {
                    // The copy keeps every other field unchanged and only fills profile; if
                    // accountInfo is also null, profile stays null.
                    CdcResponse(
                        it.errorCode,
                        it.preferences,
                        it.subscriptions,
                        it.accountInfo?.let {
                            // Here it is the accountInfo string, shadowing the outer response, and
                            // it is decoded with the same lenient settings.
                            Json { allowStructuredMapKeys = true; ignoreUnknownKeys = true }.decodeFromString(AccountInfo.serializer().nullable, it)
                        },
                        it.accountInfo,
                        it.data,
                        it.regToken,
                        it.vToken,
                        it.idToken,
                        it.conflictingAccount,
                        it.accessToken,
                        it.provider,
                        it.registeredTimestamp,
                        it.lastLoginTimestamp
                    )
                }
            } else {
                // A response that already carries a profile is returned as decoded, and
                // accountInfo is not consulted.
                response
            }
        }

        /**
         * Each failed check adds one field, and a null response fails every check, giving all six.
         * Example: a response where only firstName is "." yields just FirstName.
         */
        fun missingFields(cdcResponse: CdcResponse?): LinkedHashSet<ProfileField> {
            // Insertion order is kept, so callers see fields in the order checked below.
            val missing = LinkedHashSet<ProfileField>()
            // Comparing with true treats a missing consent chain and an explicit false alike.
            if (cdcResponse?.preferences?.extra?.consent?.isConsentGranted != true) {
                missing.add(ProfileField.ToSOneApp)
            }
            if (cdcResponse?.data?.id == null) {
                missing.add(ProfileField.DataSourceCode)
            }
            if (cdcResponse?.profile?.country.isNullOrEmpty()) {
                missing.add(ProfileField.Country)
            }
            if (cdcResponse?.profile?.firstName.isNullOrEmpty()) {
                missing.add(ProfileField.FirstName)
            }
            // A first name of exactly "." passes the isNullOrEmpty check above but is still
            // treated as absent.
            if (cdcResponse?.profile?.firstName == ".") {
                missing.add(ProfileField.FirstName)
            }
            if (cdcResponse?.profile?.languages.isNullOrEmpty()) {
                missing.add(ProfileField.Languages)
            }
            if (cdcResponse?.profile?.lastName.isNullOrEmpty()) {
                missing.add(ProfileField.LastName)
            }
            return missing
        }
    }

    /**
     * Compares all fourteen properties in turn and stops at the first difference; nested types use
     * their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CdcResponse) return false

        if (errorCode != other.errorCode) return false
        if (preferences != other.preferences) return false
        if (subscriptions != other.subscriptions) return false
        if (profile != other.profile) return false
        if (accountInfo != other.accountInfo) return false
        if (data != other.data) return false
        if (regToken != other.regToken) return false
        if (vToken != other.vToken) return false
        if (idToken != other.idToken) return false
        if (conflictingAccount != other.conflictingAccount) return false
        if (accessToken != other.accessToken) return false
        if (provider != other.provider) return false
        if (registeredTimestamp != other.registeredTimestamp) return false
        if (lastLoginTimestamp != other.lastLoginTimestamp) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same fields equals checks, multiplying by 31 at each step and counting a null
        // as 0, so equal responses hash alike.
        var result = errorCode.hashCode()
        result = 31 * result + (preferences?.hashCode() ?: 0)
        result = 31 * result + (subscriptions?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + (accountInfo?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        result = 31 * result + (regToken?.hashCode() ?: 0)
        result = 31 * result + (vToken?.hashCode() ?: 0)
        result = 31 * result + (idToken?.hashCode() ?: 0)
        result = 31 * result + (conflictingAccount?.hashCode() ?: 0)
        result = 31 * result + (accessToken?.hashCode() ?: 0)
        result = 31 * result + (provider?.hashCode() ?: 0)
        result = 31 * result + (registeredTimestamp?.hashCode() ?: 0)
        result = 31 * result + (lastLoginTimestamp?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints every field in declaration order, including the token strings.
        return "CdcResponse(errorCode=" + errorCode + ", preferences=" + preferences + ", subscriptions=" + subscriptions + ", profile=" + profile + ", accountInfo=" + accountInfo + ", data=" + data + ", regToken=" + regToken + ", vToken=" + vToken + ", idToken=" + idToken + ", conflictingAccount=" + conflictingAccount + ", accessToken=" + accessToken + ", provider=" + provider + ", registeredTimestamp=" + registeredTimestamp + ", lastLoginTimestamp=" + lastLoginTimestamp + ')'
    }
}
