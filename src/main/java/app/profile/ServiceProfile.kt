package app.profile

import app.niu.NiuCommand

/**
 * The network module's service profiles, each by the characteristics it needs. ECP's (THREE) are the
 * NIU command characteristics; the others' uuids are their names (README: placeholders).
 */
enum class ServiceProfile(val uuids: List<String>) {
    ONE(listOf("ONE")),
    TWO(listOf("TWO")),
    THREE(NiuCommand.entries.map { it.uuid }),
    FOUR(listOf("FOUR")),
}
