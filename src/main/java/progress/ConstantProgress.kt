package progress

/**
 * The progress value that app.appliance32's CancelTimer command carries along. No file reads a
 * member of it or builds one, so it has none.
 */
class ConstantProgress
