/*
 * State wrapping an appliance, which getStore returns; toString labels it DoNotCare.
 */
package app.appliance.command

import app.appliance13.ApplianceModel

data class DoNotCareState(val appliance: ApplianceModel) : StoreProvider() {
    override fun getStore(): ApplianceModel {
        return appliance
    }

    override fun toString(): String = "DoNotCare(appliance=$appliance)"
}
