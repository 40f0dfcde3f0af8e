/*
 * Stand-in for the AllJoyn device-bus library (org.alljoyn.bus, alljoyn.jar with its native part),
 * which Maven Central does not serve. It holds only the members the program calls; no bus is
 * started and no device is reached.
 */
package org.alljoyn.bus;

/** An error reported by the bus, as the program catches it around its bus calls. */
public class BusException extends Exception {
    public BusException() {
        super();
    }

    public BusException(String message) {
        super(message);
    }
}
