package app.capabilities

/** One decoded entry of a capabilities document, under the name the parser gives it. */
typealias AbstractEcpCapabilitiesComponent = ComponentInfo
