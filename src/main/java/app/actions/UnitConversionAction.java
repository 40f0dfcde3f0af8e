/*
 * Click handlers for account settings: each kind from 0 to 10 targets one measurement unit, reads
 * the current value for that dimension from the account state, and dispatches a set action to the
 * view model only when it differs; any other kind flips the firmware-update flag. Kinds are
 * grouped by dimension: surface 0–1, temperature 2–3, distance 4–5, weight 6–7, volume 8–10.
 * invoke always returns Unit.
 */
package app.actions;

import kotlin.jvm.functions.Function0;

import account.model.DistanceUnit;
import account.model.MeasurementUnits;
import account.model.AreaUnit;
import account.model.TemperatureUnit;
import account.model.VolumeUnit;
import account.model.MassUnit;

import app.account2.AccountState;
import app.account2.SetDistanceUnit;
import app.account2.SetFirmwareUpdates;
import app.account2.SetSurfaceUnit;
import app.account2.SetTemperatureUnit;
import app.account2.SetVolumeUnit;
import app.account2.SetWeightUnit;

import app.actions2.ActionViewModel;

import kotlin.Unit;

public final class UnitConversionAction implements Function0 {
    /**
     * Chosen by the three-argument constructor; the two-argument one fixes it at 11, which reaches
     * the default branch.
     */
    public final int kind;
    public final ActionViewModel $viewModel;
    /**
     * Read on each invoke; its measurementUnits may be null and is checked before every field
     * access.
     */
    public final AccountState $settings;

    public UnitConversionAction(AccountState accountState, ActionViewModel actionViewModel, int i) {
        this.kind = i;
        this.$settings = accountState;
        this.$viewModel = actionViewModel;
    }

    @Override
    public final Object invoke() {
        AreaUnit surfaceUnit;
        TemperatureUnit temperatureUnit;
        DistanceUnit distanceUnit;
        MassUnit weightUnit;
        VolumeUnit volumeUnit;
        switch (this.kind) {
            case 0:
                // With measurementUnits null the current unit is taken as null, which never equals
                // the target, so a dispatch follows.
                MeasurementUnits measurementUnits = this.$settings.measurementUnits;
                surfaceUnit = measurementUnits != null ? measurementUnits.surfaceUnit : null;
                // Skipping the dispatch when the unit already matches makes a repeated click a
                // no-op: tapping SquareMeter while SquareMeter is set sends nothing, while tapping
                // it with SquareFeet set sends SetSurfaceUnit(SquareMeter).
                if (surfaceUnit != AreaUnit.SquareMeter) {
                    this.$viewModel.dispatch(new SetSurfaceUnit(AreaUnit.SquareMeter));
                }
                return Unit.INSTANCE;
            case 1:
                MeasurementUnits measurementUnits2 = this.$settings.measurementUnits;
                surfaceUnit = measurementUnits2 != null ? measurementUnits2.surfaceUnit : null;
                if (surfaceUnit != AreaUnit.SquareFeet) {
                    this.$viewModel.dispatch(new SetSurfaceUnit(AreaUnit.SquareFeet));
                }
                return Unit.INSTANCE;
            case 2:
                MeasurementUnits measurementUnits3 = this.$settings.measurementUnits;
                // Temperature cases follow the same rule: Celsius for kind 2, Fahrenheit for kind
                // 3.
                temperatureUnit = measurementUnits3 != null ? measurementUnits3.temperatureUnit : null;
                if (temperatureUnit != TemperatureUnit.Celsius) {
                    this.$viewModel.dispatch(new SetTemperatureUnit(TemperatureUnit.Celsius));
                }
                return Unit.INSTANCE;
            case 3:
                MeasurementUnits measurementUnits4 = this.$settings.measurementUnits;
                temperatureUnit = measurementUnits4 != null ? measurementUnits4.temperatureUnit : null;
                if (temperatureUnit != TemperatureUnit.Fahrenheit) {
                    this.$viewModel.dispatch(new SetTemperatureUnit(TemperatureUnit.Fahrenheit));
                }
                return Unit.INSTANCE;
            case 4:
                MeasurementUnits measurementUnits5 = this.$settings.measurementUnits;
                // Kind 4 targets KiloMeter and kind 5 Miles, with the same compare-then-dispatch
                // rule.
                distanceUnit = measurementUnits5 != null ? measurementUnits5.distanceUnit : null;
                if (distanceUnit != DistanceUnit.KiloMeter) {
                    this.$viewModel.dispatch(new SetDistanceUnit(DistanceUnit.KiloMeter));
                }
                return Unit.INSTANCE;
            case 5:
                MeasurementUnits measurementUnits6 = this.$settings.measurementUnits;
                distanceUnit = measurementUnits6 != null ? measurementUnits6.distanceUnit : null;
                if (distanceUnit != DistanceUnit.Miles) {
                    this.$viewModel.dispatch(new SetDistanceUnit(DistanceUnit.Miles));
                }
                return Unit.INSTANCE;
            case 6:
                MeasurementUnits measurementUnits7 = this.$settings.measurementUnits;
                // Kind 6 targets KiloGram and kind 7 Pound.
                weightUnit = measurementUnits7 != null ? measurementUnits7.weightUnit : null;
                if (weightUnit != MassUnit.KiloGram) {
                    this.$viewModel.dispatch(new SetWeightUnit(MassUnit.KiloGram));
                }
                return Unit.INSTANCE;
            case 7:
                MeasurementUnits measurementUnits8 = this.$settings.measurementUnits;
                weightUnit = measurementUnits8 != null ? measurementUnits8.weightUnit : null;
                if (weightUnit != MassUnit.Pound) {
                    this.$viewModel.dispatch(new SetWeightUnit(MassUnit.Pound));
                }
                return Unit.INSTANCE;
            case 8:
                MeasurementUnits measurementUnits9 = this.$settings.measurementUnits;
                // Volume has three choices: MilliLiter for 8, CentiLiter for 9 and FluidOunce for
                // 10.
                volumeUnit = measurementUnits9 != null ? measurementUnits9.volumeUnit : null;
                if (volumeUnit != VolumeUnit.MilliLiter) {
                    this.$viewModel.dispatch(new SetVolumeUnit(VolumeUnit.MilliLiter));
                }
                return Unit.INSTANCE;
            case 9:
                MeasurementUnits measurementUnits10 = this.$settings.measurementUnits;
                volumeUnit = measurementUnits10 != null ? measurementUnits10.volumeUnit : null;
                if (volumeUnit != VolumeUnit.CentiLiter) {
                    this.$viewModel.dispatch(new SetVolumeUnit(VolumeUnit.CentiLiter));
                }
                return Unit.INSTANCE;
            case 10:
                MeasurementUnits measurementUnits11 = this.$settings.measurementUnits;
                volumeUnit = measurementUnits11 != null ? measurementUnits11.volumeUnit : null;
                if (volumeUnit != VolumeUnit.FluidOunce) {
                    this.$viewModel.dispatch(new SetVolumeUnit(VolumeUnit.FluidOunce));
                }
                return Unit.INSTANCE;
            default:
                // Not guarded by a comparison: each click dispatches, with the third argument set
                // to the negation of the current firmwareUpdates, so true becomes false and false
                // becomes true.
                this.$viewModel.dispatch(new SetFirmwareUpdates(26, null, !this.$settings.firmwareUpdates, true, false, false));
                return Unit.INSTANCE;
        }
    }

    /**
     * Shorthand for the firmware toggle; its argument order, view model first, is the reverse of
     * the other constructor's.
     */
    public UnitConversionAction(ActionViewModel actionViewModel, AccountState accountState) {
        this.kind = 11;
        this.$viewModel = actionViewModel;
        this.$settings = accountState;
    }
}
