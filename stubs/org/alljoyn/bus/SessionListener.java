/*
 * Stand-in for the AllJoyn device-bus library (org.alljoyn.bus, alljoyn.jar with its native part),
 * which Maven Central does not serve. It holds only the members the program calls; no bus is
 * started and no device is reached.
 */
package org.alljoyn.bus;

/** Base of the listeners handed to joinSession; the program overrides none of its callbacks. */
public class SessionListener {
    public SessionListener() {
    }
}
