/*
 * Declares DetailApi, a class that only holds the ServiceCreator it is given.
 */
package app.detail

import app.network.ServiceCreator

class DetailApi(
    val serviceCreator: ServiceCreator,
)
