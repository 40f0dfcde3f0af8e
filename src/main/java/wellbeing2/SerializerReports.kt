package wellbeing2

import app.connectivity2.DatadogLogger
import app.device.ErrorReport

/** Logs [message] at error level, with no feature area or attributes. */
fun DatadogLogger.error(message: String) = logError(message, null, null)

/**
 * The error report of an entity that failed to parse, under the names that the Wellbeing entity
 * serializers give its parts: the appliance's id, the error, the serializer and the JSON it read.
 */
fun serializerErrorReport(transactionId: String, errorMsg: String, serializer: String, serializingData: String): ErrorReport =
    ErrorReport(applianceId = transactionId, error = errorMsg, source = serializer, json = serializingData)
