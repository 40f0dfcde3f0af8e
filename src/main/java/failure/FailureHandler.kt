package failure

/** Handles a failure (seen only as a supertype). */
interface FailureHandler
