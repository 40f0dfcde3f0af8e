/*
 * Declares an empty class whose only constructor is the default one.
 */
package app.connectivity

class DeviceDiscovery
