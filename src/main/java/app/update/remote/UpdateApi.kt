/*
 * UpdateApi holds the ServiceCreator it is built with; UpdateRepository takes one.
 */
package app.update.remote

import app.network.ServiceCreator

class UpdateApi(
    val serviceCreator: ServiceCreator,
)
