package app.capabilities2

/** The components of an air conditioner's capabilities document, under the name its readers here give them. */
typealias PropertyId = CapabilityKey
