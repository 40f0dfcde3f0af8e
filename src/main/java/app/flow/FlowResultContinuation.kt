package app.flow

/**
 * The continuation a setup step's parameter processing resumes; seen only as a parameter type, it
 * declares nothing of its own.
 */
open class FlowResultContinuation
