/*
 * Builds, once at class load, an array indexed by WarrantyErrorType ordinal. Five error types get
 * 1 to 5, and ApplianceIdMismatch is not listed, so its slot stays 0. For example,
 * ApplianceNotFound maps to 4 here.
 */
package warranty;

import warrantyerror.WarrantyErrorType;

// Ordinal-to-case lookup table for a switch over the warranty error type.
public abstract class WarrantyErrorSwitchMapAlt {
    public static final int[] $SwitchMap$warrantyerror$WarrantyErrorType;

    static {
        int[] errorMap = new int[WarrantyErrorType.values().length];
        // Each store is guarded separately, so a missing constant leaves only its own slot at 0.
        try {
            errorMap[WarrantyErrorType.FeatureNotAvailable.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[WarrantyErrorType.NoWarrantiesFound.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[WarrantyErrorType.WarrantyInvalidData.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[WarrantyErrorType.ApplianceNotFound.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            errorMap[WarrantyErrorType.UnknownError.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$warrantyerror$WarrantyErrorType = errorMap;
    }
}
