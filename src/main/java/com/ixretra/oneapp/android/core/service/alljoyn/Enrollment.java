package com.ixretra.oneapp.android.core.service.alljoyn;

import org.alljoyn.bus.BusException;

/**
 * The appliance's enrollment interface on the AllJoyn bus ("com.ixretra.HaclV4.Enrollment"), as
 * the enroller reaches it through a proxy object: it hands the appliance the providers to enroll
 * with.
 */
public interface Enrollment {
    void SetProviders(String[] providers) throws BusException;
}
