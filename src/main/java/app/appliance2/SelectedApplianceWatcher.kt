/*
 * Reacts to each product code that differs from the owner's stored productCode. It starts
 * ApplianceLoader for the first selected appliance, if there is one, and then stores the code.
 */
package app.appliance2

import app.viewmodel.launchInViewModelContext

class SelectedApplianceWatcher(
    val owner: ProductsViewModel,

    ) : suspend (String) -> Unit {

    override suspend fun invoke(code: String) {
        if (code != owner.productCode) {

            val entity = (owner.selectedStateFlow.value as List<*>).firstOrNull() as ApplianceSnippet?

            entity?.let {
                owner.launchInViewModelContext(
                    ApplianceLoader(
                        owner,
                        it.id
                    )
                )
            }
            // The code is stored even when nothing is selected, so the same code does not trigger
            // a load again.
            owner.productCode = code
        }
    }
}
