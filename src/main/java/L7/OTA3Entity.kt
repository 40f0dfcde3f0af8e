/*
 * Wraps a single status string and carries no serialization annotation.
 */
package L7

data class OTA3Entity(val status: String)
