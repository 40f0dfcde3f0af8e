/*
 * Interface that hands out a session update object and takes an Android Context.
 */
package app.client;

import android.content.Context;

import device.ApplianceStateUpdate;

public interface ClientBridge {
    ApplianceStateUpdate getSession();

    void attachContext(Context context);
}
