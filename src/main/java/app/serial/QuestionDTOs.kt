/*
 * Serializable single FAQ question with its current answer text and a creation time kept as a raw
 * string.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.faq.repo.entity.QuestionDTOs")
data class QuestionDTOs(
    val id: Int?,
    val questionText: String?,
    val currentAnswerText: String?,
    val createdAt: String?,
)
