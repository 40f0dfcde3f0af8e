package app.telemetry

/** The CI test run a RUM event belongs to. */
data class CiTest(val testExecutionId: String)
