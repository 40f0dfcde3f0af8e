/*
 * Holds one robot language entry as an optional id and name pair.
 */
package app.wellbeing.rvc

import kotlinx.serialization.Serializable

@Serializable(with = RobotLanguageEntitySerializer::class)
public data class RobotLanguageEntity(
    val id: String?,
    val name: String?
) {
    public companion object
}
