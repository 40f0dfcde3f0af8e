/*
 * Sensor error codes, each paired with the exact string held in value. The strings do not follow
 * the constant names or one casing: some begin "Err", others "err", and a few, such as
 * "unavailable", "pm25ToHigh" and "doorOpenA9", follow neither pattern. Any match against them
 * must use getValue and exact case.
 */
package wellbeing;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum SensorErrorCode {
    Unavailable("unavailable"),
    ErrorGasNotResp("ErrGasNotResp"),
    ErrorPmNotResp("ErrPmNotResp"),
    ErrorTempRhNotResp("ErrTempRhNotResp"),
    ErrorCommSensorUIBrd("ErrCommSensorUIBrd"),
    ErrorImpellerStuck("ErrImpellerStuck"),
    ErrorPm25ToHigh("pm25ToHigh"),
    ErrorNfcTransceiver1("ErrNfcTransceiver_1"),
    ErrorNfcTransceiver2("ErrNfcTransceiver_2"),
    ErrorNfcTagPresNotValid1("ErrNfcTagPresNotValid_1"),
    ErrorNfcTagPresNotValid2("ErrNfcTagPresNotValid_2"),
    ErrorImpellerSpdTooLow("ErrImpellerSpdTooLow"),
    ErrorRecalled("ErrRecalled"),
    ErrorCommSensorDisplayBrd("ErrCommSensorDisplayBrd"),
    ErrorWaterTrayRemoved("ErrWaterTrayRemoved"),
    /**
     * The A9-suffixed codes are constants of their own, so handling ErrorPmNotResp does not cover
     * ErrorPM25A9.
     */
    ErrorPM25A9("errPM25A9"),
    ErrorTVOCA9("errTVOCA9"),
    ErrorTempHumidityA9("errTempHumidityA9"),
    ErrorCommSensorDisplayBrdA9("errCommSensorDisplayBrdA9"),
    ErrorFanMtrA9("errFanMtrA9"),
    ErrorDoorOpenA9("doorOpenA9"),
    ErrorRFIDA9("errRFIDA9"),
    /**
     * The A5A7 codes are likewise separate, so ErrorGasNotResp and ErrorGasNotRespA5A7 are
     * different constants with different strings.
     */
    ErrorImpellerStuckA5A7("errImpellerStuckA5A7"),
    ErrorGasNotRespA5A7("errGasNotRespA5A7"),
    ErrorPmNotRespA5A7("errPmNotRespA5A7"),
    ErrorTempRhNotRespA5A7("errTempRhNotRespA5A7"),
    ErrorCommSensorUIBrdA5A7("errCommSensorUIBrdA5A7"),
    ErrorNfcTagNotPresParticleA5A7("errNfcTagNotPresParticleA5A7"),
    ErrorNfcTagPresNotValidParticleA5A7("errNfcTagPresNotValidParticleA5A7"),
    ErrorNfcTransceiverParticleA5A7("errNfcTransceiverParticleA5A7"),
    ErrorNfcTagPresNotValidVocA5A7("errNfcTagPresNotValidVocA5A7"),
    ErrorNfcTransceiverVocA5A7("errNfcTransceiverVocA5A7");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The exact string for this error, compared case by case.
     */
    private final String value;

    SensorErrorCode(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
