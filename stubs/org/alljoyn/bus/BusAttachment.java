/*
 * Stand-in for the AllJoyn device-bus library (org.alljoyn.bus, alljoyn.jar with its native part),
 * which Maven Central does not serve. It holds only the members the program calls; no bus is
 * started and no device is reached.
 */
package org.alljoyn.bus;

/**
 * The program's connection to the bus. With no bus here, joining a session answers
 * BUS_NOT_CONNECTED and no proxy object is handed out (null, which the program handles).
 */
public class BusAttachment {
    public BusAttachment() {
    }

    public Status joinSession(String sessionHost, short sessionPort, Mutable.IntegerValue sessionId,
                              SessionOpts opts, SessionListener listener) {
        return Status.BUS_NOT_CONNECTED;
    }

    public ProxyBusObject getProxyBusObject(String busName, String objPath, int sessionId, Class<?>[] busInterfaces) {
        return null;
    }

    public Status leaveSession(int sessionId) {
        return Status.BUS_NOT_CONNECTED;
    }

    /** Frees the attachment's native resources (the library's BusAttachment.release()); none here. */
    public void release() {
    }
}
