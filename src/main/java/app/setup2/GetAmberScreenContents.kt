/*
 * Setup action with a pnc string and a follow-up action that may be null.
 */
package app.setup2

import app.wellbeing.reducer.Action2

data class GetAmberScreenContents(
    val pnc: String,
    val actionWhenDone: Action2?
): SetupAction()
