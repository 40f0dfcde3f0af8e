package app.auth.gigya

import kotlinx.serialization.Serializable

/**
 * One consent of the account's preferences ([FieldSet.extra]): whether the terms of the app were
 * accepted ([ChannelPreferences.isConsentGranted]).
 */
@Serializable
data class ConsentItem(
    val consent: ChannelPreferences? = null,
)
