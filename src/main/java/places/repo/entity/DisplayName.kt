/*
 * Holds a localized name, pairing the display text with the code of its language.
 */
package places.repo.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.places.repo.entity.DisplayName")
data class DisplayName (
    val text : String,
    val languageCode: String
)
