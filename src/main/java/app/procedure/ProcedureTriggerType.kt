package app.procedure

/** What triggers a procedure sent with a program start: the entries its callers name. */
enum class ProcedureTriggerType {
    None,
}
