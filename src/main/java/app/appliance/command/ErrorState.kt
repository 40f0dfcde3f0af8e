/*
 * Error state holding an appliance, returned by getStore, and an optional message shown in
 * toString.
 */
package app.appliance.command

import app.appliance13.ApplianceModel

data class ErrorState(private val appliance: ApplianceModel, val message: String?) : StoreProvider() {
    override fun getStore(): ApplianceModel {
        return appliance
    }

    override fun toString(): String = "Error(appliance=$appliance, message=$message)"
}
