/*
 * Adapts a SyncListener so that the response to a dispatched command list is passed to one
 * callback. The commands and applianceId are ignored, and broadcast and remove do nothing.
 */
package app.userselections

import app.api.ApiResponseEmpty
import app.appliance.command.SyncListener
import app.di.lambdas.LambdaDispatcher

class CommandResponseListener(private val callback: (Any?) -> Any?) : SyncListener {

    override fun dispatch(commands: List<*>, applianceId: String,
                          response: ApiResponseEmpty) {
        // Return response to LambdaDispatcher
        callback(response)
    }

    override fun broadcast(applianceId: String, commands: List<*>,
                           booleans: List<*>?) {
    }

    override fun remove(applianceId: String, commands: List<*>) {
    }

}
