package device

/**
 * The network session that app.client.ClientBridge hands out (getSession), seen only as that
 * return type: a type with no members.
 */
class ApplianceStateUpdate
