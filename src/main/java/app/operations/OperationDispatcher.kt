package app.operations

/** The type under which the operation router is also reachable. */
interface OperationDispatcher
