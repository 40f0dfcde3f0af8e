package app.support

/** The result of loading something: [Success] with the data, or [Failure] with the error. */
typealias Outcome<T> = ValueSupplier<T>

/** The result of a command: [ProbeResultSuccess], or [FailureOutcome] with the error. */
typealias CommandOutcome = Suspendable

/** The result of a cache or command step that yields a value: [Success] or [Failure]. */
typealias CommandResult<T> = ValueSupplier<T>

/** The result of reading from a repository: [Success] with the data, or [Failure] with the error. */
typealias RepoResult<T> = ValueSupplier<T>
