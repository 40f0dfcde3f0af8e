package prompts

import app.setup.RequestOtaPermission

/** Gives the texts of the prompt that asks to allow a firmware update ([prioritized]: the update is urgent). */
interface UpdatePromptProvider {
    fun createUpdateStrings(prioritized: Boolean): RequestOtaPermission
}
