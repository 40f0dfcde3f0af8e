/*
 * Builds, once at class load, an array indexed by WarrantyErrorType ordinal. Seven error types get
 * 1 to 7 in the order listed, and any constant not listed stays 0. For example, NoWarrantiesFound
 * maps to 2, UnregisteredAppliance to 3 and ApplianceIdMismatch to 5.
 */
package warranty;

import warrantyerror.WarrantyErrorType;

// Ordinal-to-case lookup table for a switch over the warranty error type.
public abstract class WarrantyErrorSwitchMap {
    public static final int[] $SwitchMap$warrantyerror$WarrantyErrorType;

    static {
        // Sized by the enum's length at run time, so every ordinal is a valid index whatever order
        // the constants have.
        int[] errorMap = new int[WarrantyErrorType.values().length];
        // Each store is guarded separately, so a constant absent at run time leaves only its own
        // slot at 0 and class loading still succeeds.
        try {
            errorMap[WarrantyErrorType.FeatureNotAvailable.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[WarrantyErrorType.NoWarrantiesFound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[WarrantyErrorType.UnregisteredAppliance.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[WarrantyErrorType.WarrantyInvalidData.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[WarrantyErrorType.ApplianceIdMismatch.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[WarrantyErrorType.ApplianceNotFound.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[WarrantyErrorType.UnknownError.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$warrantyerror$WarrantyErrorType = errorMap;
    }
}
