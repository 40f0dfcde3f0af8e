/*
 * Holds the handler list it is given, adding no lookup or dispatch.
 */
package app.core

import app.handler.Handler

class HandlerRegistry(
    val handlers: List<Handler>,
)
