package app.device

/** How long a request to the appliance waits for its answer (the default 10 s or the long 30 s). */
typealias Timeout = app.setup2.DurationSpec
