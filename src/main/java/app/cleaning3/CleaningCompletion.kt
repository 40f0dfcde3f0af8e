package app.cleaning3

/**
 * How a robot's cleaning session ended, as its history reports it ([AltaRo.completion]); None,
 * Unknown and Error are the endings of a session that did not finish its job.
 */
enum class CleaningCompletion {
    None,
    Unknown,
    Error,
}
