package app.capabilities

/** A program option of an appliance's capabilities that a mode can allow or forbid. */
interface EcpCapabilitiesOptionsInterface
