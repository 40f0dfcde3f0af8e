/*
 * Holds the climate selections for one command on a WellbeingAc appliance and converts them to and
 * from a UserSelectionsEntity. configureSession fills level, fan speed and temperature limits from
 * the appliance's current info and capabilities. execute either overwrites them from a stored spec
 * or switches the session to Off. getSpec turns whatever is held back into a spec. The fields are
 * mutable state shared by these calls; appliances of any other type leave them untouched.
 */
package app.settings3;

import app.dalvolia.ClimateStateFactory;

import app.appliance.model.Appliance;

import app.appliance.model.CalneTec;

import app.automation.CommandHandler;

import app.automation.CommandKind;

import app.capabilities2.WellbeingAc;

import app.model2.UserSelectionsEntity;

import app.ui9.StringFormat;

import app.screens2.WellbeingScreenSupportKt;

import kotlin.math.MathKt;

import wellbeing.WellbeingCapabilities;

import nt.FanSpeed;

import nt.FanSpeedConverter;

import nt.OperatingMode;

import nt.OperatingModeConverter;

import nt.RequestModel;

import nt.UpdateModel;

public final class ProfilerSession implements CommandHandler {
   /**
    * Null until execute or configureSession sets it, and also null when the resolved level has no
    * temperature support; getSpec then emits null temperatures.
    */
   public UpdateModel sizeLimit;
   public FanSpeed mode;
   public final ClimateStateFactory recorder;
   public OperatingMode level;
   public RequestModel state;

   public ProfilerSession(ClimateStateFactory recorder) {
      this.recorder = recorder;
      // Everything starts unset, so calling getSpec first yields null level and fan fields with
      // the NotSet state's string.
      this.level = OperatingMode.NOT_SET;
      this.mode = FanSpeed.NOT_SET;
      this.state = RequestModel.NotSet;
   }

   /**
    * An Off state yields a spec with only the state name. Any other state also adds the level name
    * and label, the fan speed display name and label, and both limits. Each of these is null while
    * its field is unset, so NOT_SET never reaches the spec.
    */
   @Override
   public final UserSelectionsEntity getSpec() {
      RequestModel currentState = this.state;
      UserSelectionsEntity spec;
      if (currentState == RequestModel.Off) {
         spec = new UserSelectionsEntity(currentState.toString(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070);
      } else {
         String stateName = currentState.toString();
         OperatingMode unsetLevel = OperatingMode.NOT_SET;
         String levelName;
         if (this.level != unsetLevel) {
            levelName = this.level.name();
         } else {
            levelName = null;
         }

         String levelLabel;
         if (this.level != unsetLevel) {
            levelLabel = this.level.getLabel();
         } else {
            levelLabel = null;
         }

         FanSpeed unsetMode = FanSpeed.NOT_SET;
         String fanSpeedName;
         if (this.mode != unsetMode) {
            fanSpeedName = this.mode.getDisplayName();
         } else {
            fanSpeedName = null;
         }

         String fanSpeedLabel;
         if (this.mode != unsetMode) {
            fanSpeedLabel = this.mode.getLabel();
         } else {
            fanSpeedLabel = null;
         }

         // The limit is read once, so both temperatures come from the same object.
         UpdateModel limit = this.sizeLimit;
         Integer minTemp = null;
         if (limit != null) {
            minTemp = limit.minTemp;
         }

         Integer maxTemp = null;
         if (limit != null) {
            maxTemp = limit.maxTemp;
         }

         // Mask 130816 differs from the Off mask because the leading fields (state, level, its
         // label, both temperatures, fan speed and its label) are supplied and the rest are defaulted.
         spec = new UserSelectionsEntity(stateName, levelName, levelLabel, minTemp, maxTemp, fanSpeedName, fanSpeedLabel, null, null, null, null, null, null, null, null, null, 130816);
      }

      return spec;
   }

   /**
    * Does nothing unless the appliance is a WellbeingAc. Stop resets to the appliance-derived
    * defaults and then marks the session Off. Any other kind loads level, fan speed and limits
    * from the spec and marks the session On.
    */
   @Override
   public final void execute(UserSelectionsEntity spec, Appliance appliance, CommandKind commandKind, String tag, String source) {
      WellbeingAc wellbeingAc;
      if (appliance instanceof WellbeingAc) {
         wellbeingAc = (WellbeingAc)appliance;
      } else {
         wellbeingAc = null;
      }

      if (wellbeingAc != null) {
         if (commandKind == CommandKind.Stop) {
            this.configureSession(wellbeingAc);
            // This must come after configureSession, which sets the state On itself; reversing the
            // two lines would leave a stopped session On.
            this.state = RequestModel.Off;
         } else {
            // The level is parsed from levelLabel and the fan speed from fanSpeedName, the fields
            // getSpec fills from getLabel and getDisplayName.
            this.level = OperatingModeConverter.fromString(spec.levelLabel);
            this.mode = FanSpeedConverter.fromString(spec.fanSpeedName);
            Integer minTemp = spec.minTemp;
            Float min;
            if (minTemp != null) {
               // A minTemp of 20 becomes 20.0f before normalizing, while a missing temperature
               // stays null rather than turning into zero.
               min = (float)minTemp.intValue();
            } else {
               min = null;
            }

            Integer maxTemp = spec.maxTemp;
            Float max;
            if (maxTemp != null) {
               max = (float)maxTemp.intValue();
            } else {
               max = null;
            }

            // The whole limit object is replaced, so a spec without temperatures still leaves a
            // non-null UpdateModel holding two nulls.
            this.sizeLimit = new UpdateModel(min != null ? StringFormat.normalize(min) : null, max != null ? StringFormat.normalize(max) : null);
            this.state = RequestModel.On;
         }
      }

   }

   /**
    * Fan speed is resolved after the level because resolveFanSpeed takes the newly resolved level
    * as input.
    */
   public final void configureSession(Appliance appliance) {
      WellbeingAc wellbeingAc;
      if (appliance instanceof WellbeingAc) {
         wellbeingAc = (WellbeingAc)appliance;
      } else {
         wellbeingAc = null;
      }

      if (wellbeingAc != null) {
         CalneTec info = wellbeingAc.getCalneTec();
         WellbeingCapabilities capabilities = wellbeingAc.getCapabilities();
         this.level = ClimateStateFactory.resolveMode(info, capabilities);
         this.mode = ClimateStateFactory.resolveFanSpeed(info, this.level, capabilities);
         UpdateModel limit = null;
         // Limits of 22 and 72 are set only when the resolved level is supported for this unit;
         // otherwise any earlier limit is cleared to null.
         if (WellbeingScreenSupportKt.isModeSupportedForUnit(wellbeingAc, this.level, null)) {
            limit = new UpdateModel(Integer.valueOf(MathKt.roundToInt(22.0F)), Integer.valueOf(MathKt.roundToInt(72.0F)));
         }

         this.sizeLimit = limit;
         this.state = RequestModel.On;
      }

   }
}
