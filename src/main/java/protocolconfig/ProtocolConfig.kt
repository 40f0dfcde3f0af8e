package protocolconfig

/** The settings an appliance is talked to with under its protocol. */
interface ProtocolConfig

/** The settings of an appliance on ECP. */
class EcpConfig : ProtocolConfig

/** The settings of an appliance on OCP. */
class OcpConfig : ProtocolConfig
