/*
 * Flattens one tank's components into properties evaluated once at construction. Copies made with
 * copy() recompute them from the new arguments.
 */
package app.galrora

import app.lanvovio.PelrovoTankConfigurationComponent
import app.lanvovio.PelrovoTankDoseComponent
import app.lanvovio.PelrovoTankReserveComponent
import app.lanvovio.PelrovoTankStateComponent

data class PelrovoTankConfiguration(
    val tankType: TankSide,
    val configuration: PelrovoTankConfigurationComponent,
    val tankState: PelrovoTankStateComponent,
    val tankReserveState: PelrovoTankReserveComponent,
    val tankDetergentDoseConfiguration: PelrovoTankDoseComponent,
    val tankElnetoDoseConfiguration: PelrovoTankDoseComponent?,
    val tankLabel: String,
    val remoteControlEnabled: Boolean
) {

    val mode = configuration.level
    val pelrovoEnabled = configuration.isOn
    val doseState = configuration.remoteCodes
    /**
     * Gated by remoteControlEnabled: with remote control off, this flag and tankLow are false
     * whatever the component reports.
     */
    val detergentEnabled = configuration.isEnabled && remoteControlEnabled
    /**
     * Tank full comes from the state component's on flag, not from its enabled flag, which feeds
     * tankLow instead.
     */
    val tankFull = tankState.isOn
    val tankLow = tankState.isEnabled && remoteControlEnabled
    val reserveAvailable = tankReserveState.reserveEnabled
    /**
     * The elneto dose is chosen only in ELNETO mode and may be null; every other mode uses the
     * detergent dose.
     */
    val doseConfiguration = if (mode == DetergentMode.ELNETO) {
        tankElnetoDoseConfiguration
    } else {
        tankDetergentDoseConfiguration
    }

}
