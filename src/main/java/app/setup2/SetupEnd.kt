package app.setup2

/** Setup action: the setup ends (no retry applies to the appliance's setup type). */
object SetupEnd : ApplianceState2()
