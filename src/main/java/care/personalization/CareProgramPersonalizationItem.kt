/*
 * Holds one care program entry for personalization and builds, once at construction, a
 * comma-joined summary of its title and description using a string source fetched from Koin.
 */
package care.personalization

import app.api.Keys
import app.codec.Uuid
import app.codec.random
import app.connectivity2.LogTag
import app.ui11.replaceMappedKeys
import org.koin.java.KoinJavaComponent

data class CareProgramPersonalizationItem private constructor(
    val id: String,
    val imageName: String,
    val title: String,
    val programDescription: String,
    val enabled: Boolean,
    val programName: String
) {
    /**
     * Generates a fresh random id, so two items built from equal arguments still differ in id and
     * therefore in equality.
     */
    constructor(
        imageName: String,
        title: String,
        programDescription: String,
        programName: String,
        enabled: Boolean
    ) : this(Uuid.random().toString(), imageName, title, programDescription, enabled, programName)

    val summary: String

    /**
     * Runs on every construction, copy() included, so Koin must be started before any instance or
     * copy is made.
     */
    init {
        val strings = KoinJavaComponent.get<LogTag>(LogTag::class.java)
        // The only mapping targets the literal "40-60", which is rebuilt as "40", the localized
        // readerlabel_to text, then "60".
        val mappedKeys = mapOf("40-60" to "40 ${strings.getString(Keys.textKey("readerlabel_to"))} 60")
        summary = "${title.replaceMappedKeys(mappedKeys)}, ${programDescription.replaceMappedKeys(mappedKeys)}"
    }
}
