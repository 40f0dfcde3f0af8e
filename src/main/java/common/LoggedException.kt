package common

import app.protocol.DataType
import app.protocol.MessageType

/**
 * A fault in a message of the appliance's wire protocol: [major] and [minor] name the kind of the
 * message being read (UNKNOWN while the header itself is not yet trusted), and the message says
 * what was wrong with it.
 */
class LoggedException(
    val major: DataType,
    val minor: MessageType,
    message: String,
) : Exception("$message (major=$major, minor=$minor)")
