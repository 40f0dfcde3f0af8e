package wellbeing

/** Whether an appliance in this state is connected: its connection is in the normal state. */
val ConnectionState.isConnected: Boolean
    get() = this == ConnectionState.Normal
