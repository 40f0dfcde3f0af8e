/*
 * Maps a purifier error code and the appliance's alert list to Active or InActive. A null list
 * gives InActive, and so does an empty one, because no alert can match.
 */
package wellbeing

internal object ActiveStatusResolver {

    fun resolveStatus(alertItems: List<WellbeingDehumidifierAlertEntity>?, errorCode: PurifierErrorCode): ConnectionStatus2 {
        alertItems ?: return ConnectionStatus2.InActive

        // For UnknownError, an alert whose code (or errorCode when code is null) appears in no
        // PurifierErrorCode's list makes the status Active at once.
        if (errorCode == PurifierErrorCode.UnknownError) {
            val allAvailableErrorCodes = PurifierErrorCode.values().flatMap { it.getCode().asList() }

            val possibleMatches = alertItems.map { alertItem ->
                alertItem.code ?: alertItem.errorCode
            }

            if (!allAvailableErrorCodes.containsAll(possibleMatches)) {
                return ConnectionStatus2.Active
            }
        }

        return if (alertItems.any { alertItem ->
                val possibleMatches = errorCode.getCode()
                alertItem.code ?: alertItem.errorCode in possibleMatches
            }) {
            ConnectionStatus2.Active
        } else {
            ConnectionStatus2.InActive
        }
    }
}
