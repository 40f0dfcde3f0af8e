package app.checkout.models

import app.loader.OvenController

/** Where the delayed start sends its commands: the oven [controller]. */
class SuggestionSource(private val controller: OvenController) {
    fun getSource(): OvenController = controller
}
