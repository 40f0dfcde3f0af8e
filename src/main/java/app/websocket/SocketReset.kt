package app.websocket

import app.wellbeing.reducer.Action2

/**
 * The app came back to the foreground and its appliance socket is to connect again (sent by
 * app.provisioning3.LifecycleEffect). The tree lacks the class; it carries no data.
 */
object SocketReset : Action2
