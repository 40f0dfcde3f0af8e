/*
 * Stand-in for the AllJoyn device-bus library (org.alljoyn.bus, alljoyn.jar with its native part),
 * which Maven Central does not serve. It holds only the members the program calls; no bus is
 * started and no device is reached.
 */
package org.alljoyn.bus;

/** One object that a device announces: its object path and the names of its interfaces. */
public class AboutObjectDescription {
    public String path;
    public String[] interfaces;

    public AboutObjectDescription() {
    }

    public AboutObjectDescription(String path, String[] interfaces) {
        this.path = path;
        this.interfaces = interfaces;
    }
}
