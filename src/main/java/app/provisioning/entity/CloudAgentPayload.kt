package app.provisioning.entity

/**
 * What the cloud agent of an appliance is started with (an error report and the like); the
 * payloads implement it.
 */
interface CloudAgentPayload
