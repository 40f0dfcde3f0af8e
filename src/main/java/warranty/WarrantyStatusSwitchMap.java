/*
 * Fills two ordinal-indexed tables in one static initializer, each sized by its own enum. The four
 * warranty statuses get 1 to 4, and the five warranty types get 1 to 5. Slots for any unlisted
 * constants stay 0.
 */
package warranty;

import warrantyinfo.WarrantyStatus;
import warrantyinfo.WarrantyType;

// Ordinal-to-case lookup tables for switches over the warranty status and warranty type.
public abstract class WarrantyStatusSwitchMap {
    public static final int[] $SwitchMap$warrantyinfo$WarrantyStatus;
    public static final int[] $SwitchMap$warrantyinfo$WarrantyType;

    static {
        int[] statusMap = new int[WarrantyStatus.values().length];
        // Each store is guarded separately, so a constant absent at run time leaves only its own
        // slot at 0 and class loading still completes.
        try {
            statusMap[WarrantyStatus.Full.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[WarrantyStatus.Expired.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[WarrantyStatus.Limited.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            statusMap[WarrantyStatus.Unregistered.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$warrantyinfo$WarrantyStatus = statusMap;
        // The type table is built independently of the status table. For example, Purchased maps
        // to 3 and Unknown to 5, whatever their ordinals are.
        int[] typeMap = new int[WarrantyType.values().length];
        try {
            typeMap[WarrantyType.Manufacturer.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[WarrantyType.Free.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[WarrantyType.Purchased.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[WarrantyType.Component.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            typeMap[WarrantyType.Unknown.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$warrantyinfo$WarrantyType = typeMap;
    }
}
