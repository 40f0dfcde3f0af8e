package app.provisioning.entity

import kotlinx.serialization.Serializable

/**
 * One element of a setup screen as the cloud's instructions describe it (an entry of
 * [ScreenEntity.screenContents]): its [type], one of the [ScreenElement] keys in any case
 * ("header", "body2_yellow", "lottie" ...), the text key or media address it carries ([value]),
 * and the alternative text key of an image or animation ([altText]).
 */
@Serializable
data class ApplianceFlag(
    val type: String,
    val value: String? = null,
    val altText: String? = null,
)
