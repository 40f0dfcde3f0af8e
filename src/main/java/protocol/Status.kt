package protocol

/** The outcome an appliance reports for a setup request: succeeded or failed. */
enum class Status {
    SUCCESS,
    ERROR,
}
