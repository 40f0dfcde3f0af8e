/*
 * Pairs an optional pncId with the app's stored key-value data.
 */
package app.storage2

data class AppStorage(
  val pncId: String?,
  val appStorageData: AppStorageData,
)
