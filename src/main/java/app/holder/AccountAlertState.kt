package app.holder

/** The name the command metrics give [ExecutionPolicy] (the validation mode of a sent command). */
typealias AccountAlertState = ExecutionPolicy
