/*
 * Command for an incline calibration, carrying the target applianceId and a progress dispatcher.
 * Equality and hashing use both fields, so two commands match only when both fields are equal.
 */
package app.appliance32;

import app.navigation6.LambdaDispatcher;

public final class SendInclineCalibrationCommand extends ApplianceCommand {
    public final String applianceId;
    public final LambdaDispatcher progress;

    public SendInclineCalibrationCommand(String applianceId, LambdaDispatcher progress) {
        this.applianceId = applianceId;
        this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendInclineCalibrationCommand)) {
            return false;
        }
        SendInclineCalibrationCommand sendInclineCalibrationCommand = (SendInclineCalibrationCommand) obj;
        return this.applianceId.equals(sendInclineCalibrationCommand.applianceId) && this.progress.equals(sendInclineCalibrationCommand.progress);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id hash plus the progress hash. A null applianceId or progress
        // makes equals and hashCode throw NullPointerException.
        return this.progress.hashCode() + (this.applianceId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SendInclineCalibrationCommandSytanix(applianceId=" + this.applianceId + ", progress=" + this.progress + ")";
    }
}
