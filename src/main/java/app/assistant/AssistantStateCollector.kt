/*
 * Suspends while collecting the account settings flow of the store's action handler, handing each
 * value to a MenuOptionKindD built from the callback and resolver.
 */
package app.assistant

import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver

class AssistantStateCollector(private val collectAction: (Any?, Any?) -> Any?, private val dataSource: LabelResolver, private val storeViewModel: ActionViewModel) {
  suspend fun collect() {
    val accountSettings = storeViewModel.actionHandler.accountSettings
    accountSettings.collect(MenuOptionKindD(collectAction, dataSource))
  }
}
