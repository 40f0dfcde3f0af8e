/*
 * Setup action wrapping the Instructions value it is built with.
 */
package app.setup2

import app.provisioning.entity.Instructions

data class GetAmberScreenContentsDone(
    val instructions: Instructions
): SetupAction()
