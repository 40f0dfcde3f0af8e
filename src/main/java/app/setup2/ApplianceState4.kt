package app.setup2

import app.appliance.model2.ApplianceCategory
import app.connectivity2.ConnectionState
import app.errors2.ErrorInfo
import app.wellbeing.reducer.State

/**
 * The setup state in the shape that the error reporting of a set-up appliance reads
 * (app.errorreport.ApplianceErrorReporter, ErrorReportingModule's setup kind;
 * [ApplianceState] keeps the shape of the start's path, ApplianceState2 and ApplianceState3 are
 * taken): the [appliance] being set up, the phone's [network], the [connection] to the cloud and
 * the [provisioning] of the appliance.
 */
data class ApplianceState4(
    val appliance: SetupAppliance = SetupAppliance(),
    val network: Network = Network(),
    val connection: ConnectionState = ConnectionState.Unknown,
    val provisioning: Provisioning = Provisioning(),
) : State {

    /** The appliance being set up: its [category], whether a cloud agent was asked for, the [errors] met. */
    data class SetupAppliance(
        val category: ApplianceCategory? = null,
        val cloudAgentRequested: Boolean = false,
        val errors: List<ErrorInfo> = emptyList(),
    )

    /** The network: whether it [isAvailable], the appliance's [model] on it and its [status]. */
    data class Network(
        val isAvailable: Boolean = false,
        val model: Model? = null,
        val status: Status = Status(),
    )

    /** The model of the appliance as the network reports it. */
    data class Model(val modelName: String)

    /** The network's status, as [text]. */
    data class Status(val text: String = "")

    /** The provisioning of the appliance: its [current] appliance and the peripheral it is set up over. */
    data class Provisioning(
        val current: Current = Current(),
        val peripheral: Peripheral? = null,
    ) {
        /** The peripheral (the appliance's own device) being set up; null before one is found. */
        fun getPeripheralDetails(): Peripheral? = peripheral
    }

    /** The peripheral being set up, by its [id]. */
    data class Peripheral(val id: String)

    /** The current appliance of the provisioning. */
    data class Current(val appliance: ProvisionedAppliance = ProvisionedAppliance())

    /** The appliance provisioned: when it was [lastSeen] (null for never) and its [provider]. */
    data class ProvisionedAppliance(
        val lastSeen: String? = null,
        val provider: Provider? = null,
    )

    /** The enrolment provider of an appliance, by its [providerId]. */
    data class Provider(val providerId: String)
}
