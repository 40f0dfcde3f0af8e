package commands

import app.wellbeing.reducer.Action2

/** What a provisioning step hands the setup flow: the OCP request to send, or the error result that stops it. */
typealias OcpCommand = Action2
