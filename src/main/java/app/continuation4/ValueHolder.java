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
}
