package app.capabilities

class EcpCapabilitiesIntOption
