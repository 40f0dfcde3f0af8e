/*
 * Serializable batch of Commands entries tagged with a version number.
 */
package app.meltezo

import kotlinx.serialization.Serializable

@Serializable
data class Command(
    val version: Int? = 1,
    val commandsList: List<Commands?>? = null
) {
    /**
     * Builds a batch from the list alone, with version set to 1.
     */
    constructor(commandsList: List<Commands?>?) : this(1, commandsList)

    companion object
}
