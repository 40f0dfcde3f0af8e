package app.fendetor

/** The tablet counter use case type as ConfigDispatchLambda registers it. */
interface FendeTorUseCase
