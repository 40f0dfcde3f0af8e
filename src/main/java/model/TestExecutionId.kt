package model

/** The id of the CI test execution that a session ran under. */
data class TestExecutionId(val testExecutionId: String)
