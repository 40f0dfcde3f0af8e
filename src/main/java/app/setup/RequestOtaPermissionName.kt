package app.setup

/** The setup screen that asks to allow a firmware update, under the name its builders give it: [RequestOTAPermission]. */
typealias RequestOtaPermission = RequestOTAPermission
