/*
 * Stand-in for the AllJoyn device-bus library (org.alljoyn.bus, alljoyn.jar with its native part),
 * which Maven Central does not serve. It holds only the members the program calls; no bus is
 * started and no device is reached.
 */
package org.alljoyn.bus;

/**
 * Result of a bus call. The program tests for OK only; this stand-in answers BUS_NOT_CONNECTED,
 * since there is no bus to connect to.
 */
public enum Status {
    OK,
    BUS_NOT_CONNECTED
}
