/*
 * Holds the localized body text shown on the delete account screen.
 */
package deleteaccount

import data.json.ModelJsonConverter

data class DeleteAccountContentState(val bodyText: String) : ModelJsonConverter(2)
