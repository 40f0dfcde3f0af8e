/*
 * Stand-in for the AllJoyn device-bus library (org.alljoyn.bus, alljoyn.jar with its native part),
 * which Maven Central does not serve. It holds only the members the program calls; no bus is
 * started and no device is reached.
 */
package org.alljoyn.bus;

/**
 * A remote object on the bus. BusAttachment hands out none here, so no instance exists; the one
 * member the program calls fails as a bus error would.
 */
public class ProxyBusObject {
    private ProxyBusObject() {
    }

    public <T> T getInterface(Class<T> intf) throws BusException {
        throw new BusException("AllJoyn is not available: no device reached");
    }
}
