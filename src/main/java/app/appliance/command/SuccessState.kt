/*
 * Success state wrapping a private appliance, which getStore returns; toString labels it Success.
 */
package app.appliance.command

import app.appliance13.ApplianceModel

data class SuccessState(private val appliance: ApplianceModel) : StoreProvider() {
    override fun getStore(): ApplianceModel {
        return appliance
    }

    override fun toString(): String = "Success(appliance=$appliance)"
}
