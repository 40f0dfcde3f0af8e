/*
 * Stand-in for the AllJoyn device-bus library (org.alljoyn.bus, alljoyn.jar with its native part),
 * which Maven Central does not serve. It holds only the members the program calls; no bus is
 * started and no device is reached.
 */
package org.alljoyn.bus;

/** The options of a session to join: the fields and constants the program sets. */
public class SessionOpts {
    public static final byte TRAFFIC_MESSAGES = 0x01;
    public static final byte PROXIMITY_ANY = (byte) 0xFF;

    public byte traffic = TRAFFIC_MESSAGES;
    public boolean isMultipoint;
    public byte proximity = PROXIMITY_ANY;
    public short transports;

    public SessionOpts() {
    }
}
