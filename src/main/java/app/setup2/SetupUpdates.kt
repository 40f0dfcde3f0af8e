package app.setup2

import app.provisioning3.ProcessState
import app.wellbeing.reducer.Action2

/** An action that the setup's service coroutine (ApplianceSetupCoroutine) hands the store. */
interface SetupUpdate : Action2

/** The app's process state changed to [lifecycle]. */
data class LifecycleChanged(val lifecycle: ProcessState) : SetupUpdate

/** The app asks for its permissions on start ([requested]). */
data class PermissionsRequested(val requested: Boolean) : SetupUpdate

/** Whether the signed-in account is a linked account, checked after an account switch. */
data class LinkedAccountChecked(val isLinkedAccount: Boolean) : SetupUpdate
