package app.setup

/** The setup stage that waits for the phone's network to come back. */
class WaitingForNetworkSource : app.setup2.SetupStage()
