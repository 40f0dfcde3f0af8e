package app.dalvolia.model

import app.appliance.model.ConnectionState

/** Whether an error of the error list applies now. */
enum class ErrorState {
    Active,
    InActive;

    companion object {
        /** Active while the appliance is disconnected. */
        @JvmStatic
        fun fromConnectionState(connectionState: ConnectionState?): ErrorState =
            if (connectionState == ConnectionState.Disconnected) Active else InActive
    }
}
