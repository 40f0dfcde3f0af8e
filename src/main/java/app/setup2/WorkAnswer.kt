package app.setup2

/** Base of the setup flow's answers that report a piece of background work as done (a firmware update ...). */
abstract class WorkAnswer : SetupAnswer()
