// Thin adapter to play-services-maps (a real library): CameraUpdate's constructor from the delegate's
// wrapper is package-private, so code outside com.google.android.gms.maps builds one through this.
package com.google.android.gms.maps;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class CameraUpdates {
    private CameraUpdates() {
    }

    /** The camera update that [wrapper] (from ICameraUpdateFactoryDelegate) stands for. */
    public static CameraUpdate of(IObjectWrapper wrapper) {
        return new CameraUpdate(wrapper);
    }
}
