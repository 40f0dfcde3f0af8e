/*
 * Maps DeviceModel ordinals to switch case numbers in the order listed, not the order declared:
 * AC1 is 1, DH1 is 2 and Unknown is 3. A constant missing at run time leaves its slot at 0.
 */
package app.devicecommands;

public abstract class DeviceModelSwitchMap {
    public static final int[] $SwitchMap$devicecommands$DeviceModel;

    static {
        int[] iArr = new int[DeviceModel.values().length];
        try {
            iArr[DeviceModel.AC1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DeviceModel.DH1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[DeviceModel.Unknown.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$devicecommands$DeviceModel = iArr;
    }
}
