package protocol

/**
 * The protocol a command to an oven is sent with over the appliance socket; seen only as a
 * parameter type, it declares nothing of its own.
 */
interface ProtocolType
