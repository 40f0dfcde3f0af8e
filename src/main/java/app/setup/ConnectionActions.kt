package app.setup

import app.setup2.ApplianceStateBaseC

/** The connection step's start button. */
object ConnectionStart : ApplianceStateBaseC()

/** The connection step's cancel button. */
object ConnectionCancel : ApplianceStateBaseC()

/** The connection step's help link. */
object ConnectionHelp : ApplianceStateBaseC()

/** The connection step's skip button. */
object ConnectionSkip : ApplianceStateBaseC()

/** The connection step is done; the flow goes on. */
object ConnectionDone : ApplianceStateBaseC()

/** Back from the connection step. */
object ConnectionBack : ApplianceStateBaseC()

/** The connection step's close button. */
object ConnectionClose : ApplianceStateBaseC()

/** The connection step's header action. */
object HeaderRouter : ApplianceStateBaseC()
