/*
 * Acts as the two-argument transform passed to flow combines. Kind 0 turns a loading flag and an
 * optional error into a WelveViaLoadSettingsViewState. Any other kind turns an appliance and its
 * tank labels into a PelrovoSettingConfiguration. Both arguments and the receiver arrive untyped
 * and are cast for the chosen branch, so a mismatched kind throws ClassCastException.
 */
package app.nortevio

import app.api.Keys
import app.galrora.PelrovoCalneTec
import app.galrora.PelrovoSettingConfiguration
import app.galrora.TankSide
import app.care.pelrovo.PelrovoLabelsEntity
import app.loader.NoError
import app.support.OneError
import app.sync.ui.isIdle
import app.sync.ui.isReadyToStart
import appliance.state.LockState
import welvevia.WelveViaErrorKind
import pelrovo.PelrovoSettingsFlow
import com.google.android.gms.internal.measurement.j1_2

// Kind 0 builds the load settings view state, any other kind the pelrovo settings configuration.
class ViewStateFunction(
    private val kind: Int,
    private val receiver: Any
) : suspend (Any?, Any?) -> Any {
    /**
     * The form of a function reference in which pelrovo.PelrovoSettingsFlow builds it (arity,
     * receiver, owner, name, signature, flags, then the kind): only [receiver] and [kind] count.
     */
    constructor(
        arity: Int,
        receiver: Any,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : this(kind, receiver)

    override suspend fun invoke(p1: Any?, p2: Any?): Any {
        return when (kind) {
            0 -> {
                val error = p1 as Boolean
                val error2 = p2 as OneError?
                val receiver = receiver as WelveViaLoadSettingsViewModel

                // A null error gives a null key, and so does NoError. Every other error, FIRST and
                // SECOND included, gets the generic something-went-wrong title key.
                val error3 = error2?.let {
                    when (it) {
                        WelveViaErrorKind.FIRST -> Keys.keyOf("Error_SomethingWentWrong_Title")
                        WelveViaErrorKind.SECOND -> Keys.keyOf("Error_SomethingWentWrong_Title")
                        NoError -> null
                        else -> Keys.keyOf("Error_SomethingWentWrong_Title")
                    }
                }

                // A null error also counts as not NoError. The first combination, with no error
                // yet, therefore gives allowRetry true and a null message key.
                val view2 = error2 != NoError
                WelveViaLoadSettingsViewState(error, error3, view2)
            }

            else -> {
                val appliance = p1 as PelrovoCalneTec
                val error = p2 as PelrovoLabelsEntity
                val sel = receiver as PelrovoSettingsFlow

                val applianceState = appliance.applianceState
                val connection = appliance.applianceConnection
                val remoteControlState = appliance.remoteControlState

                // This flag is passed into both tank computations. It also requires remote control
                // to be enabled or not safety relevant, and the appliance must not be temporarily
                // locked.
                val pelrovo4 = (applianceState.isReadyToStart() || applianceState.isIdle()) && connection.isConnected() &&
                    (remoteControlState.isEnabled() || remoteControlState == LockState.NOT_SAFETY_RELEVANT_ENABLED) &&
                    !appliance.remoteTemporaryLocked

                // The same idle-or-ready and connected check, without the remote-control
                // conditions; it becomes the configuration's fourth field.
                val pelrovo0 = (applianceState.isReadyToStart() || applianceState.isIdle()) && connection.isConnected()

                val allComponents = appliance.allComponents
                val componentSettings = appliance.componentSettings
                // The left tank is paired with label tankA and the right tank with tankB. A
                // missing label is passed as an empty string.
                val appliance2 = j1_2.c(
                    TankSide.LEFT,
                    allComponents,
                    componentSettings,
                    pelrovo4,
                    error.tankA ?: ""
                )
                val pelrovoEnabled = j1_2.c(
                    TankSide.RIGHT,
                    allComponents,
                    componentSettings,
                    pelrovo4,
                    error.tankB ?: ""
                )

                // The third field is true only when neither tank has pelrovo enabled.
                val enabled = appliance2.pelrovoEnabled || pelrovoEnabled.pelrovoEnabled
                // For example, left enabled and right disabled makes enabled true, so the third
                // field is false.
                PelrovoSettingConfiguration(appliance2, pelrovoEnabled, !enabled, pelrovo0)
            }
        }
    }
}
