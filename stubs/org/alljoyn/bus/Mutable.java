/*
 * Stand-in for the AllJoyn device-bus library (org.alljoyn.bus, alljoyn.jar with its native part),
 * which Maven Central does not serve. It holds only the members the program calls; no bus is
 * started and no device is reached.
 */
package org.alljoyn.bus;

/** Holders for values that a bus call hands back through a parameter. */
public final class Mutable {
    private Mutable() {
    }

    /** An int handed back by a bus call (the session id of joinSession). */
    public static class IntegerValue {
        public int value;

        public IntegerValue() {
        }

        public IntegerValue(int value) {
            this.value = value;
        }
    }
}
