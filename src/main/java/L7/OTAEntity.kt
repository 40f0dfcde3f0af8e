/*
 * Holds only a status string and is not marked serializable.
 */
package L7

data class OTAEntity(val status: String)
