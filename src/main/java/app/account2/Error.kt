/*
 * Account event with a title and description text key, both non-null.
 */
package app.account2

import app.api.TextKey

data class Error(val errorTitle: TextKey, val errorDescription: TextKey) : AccountEvent()
