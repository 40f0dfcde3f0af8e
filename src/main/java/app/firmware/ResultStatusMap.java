/*
 * Holds two lookup tables that turn enum ordinals into switch case numbers, one for ResultStatus
 * and one for OtaStatus. Each write sits in its own try, so a constant missing at run time leaves
 * its slot at 0 instead of failing class loading.
 */
package app.firmware;

import app.connectivity.ResultStatus;

import app.ota.OtaStatus;

public abstract class ResultStatusMap {
    public static final int[] $SwitchMap$app$connectivity$ResultStatus;
    public static final int[] $SwitchMap$app$ota$OtaStatus;

    static {
        int[] statusMap = new int[ResultStatus.values().length];
        // SUCCESS gives 1 and ERROR gives 2; any other status gives 0.
        try {
            statusMap[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[ResultStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$connectivity$ResultStatus = statusMap;
        int[] otaMap = new int[OtaStatus.values().length];
        // The seven OtaStatus constants get 1 to 7 in the order written, so FOUND, for example,
        // looks up as 5.
        try {
            otaMap[OtaStatus.DONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            otaMap[OtaStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            otaMap[OtaStatus.IN_PROGRESS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            otaMap[OtaStatus.IDLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            otaMap[OtaStatus.FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            otaMap[OtaStatus.VALIDATED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            otaMap[OtaStatus.INSTALLING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ota$OtaStatus = otaMap;
    }
}
