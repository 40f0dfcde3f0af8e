/*
 * One program entry holding its id, a visibility flag and an enabled flag, compared by value.
 */
package care.personalization

import app.program.ProgramId

data class ProgramItem(
    val name: ProgramId,
    val visible: Boolean,
    val enabled: Boolean
)
