package app.setup

/** The setup screen that connects to the appliance, as [app.connectivity3.ApplianceDisconnect.connectStep] builds it. */
class ConnectStep
