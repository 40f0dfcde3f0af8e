package app.error2

/** The name the provisioning flows give [OCPCloseRequest] (same class, Ocp spelled as in the other Ocp* files). */
typealias OcpCloseRequest = OCPCloseRequest
