package app.continuation4;

import device.DeviceInfo;

/**
 * Wraps one DeviceInfo so it can be passed as an argument.
 */
public final class ValueHolder {
    public final DeviceInfo value;

    public ValueHolder(DeviceInfo value) {
        this.value = value;
    }

    /** The wrapped DeviceInfo (Kotlin callers read it as deviceInfo). */
    public final DeviceInfo getDeviceInfo() {
        return this.value;
    }
}
