/*
 * An empty class; nothing is stored in it and nothing computed.
 */
package app.connectivity

class DeviceDiscoveryCache
