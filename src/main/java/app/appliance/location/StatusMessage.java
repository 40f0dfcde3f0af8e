/*
 * Maps each status to the text keys a UI shows, namely a message key and an action label key, plus
 * an isError flag. All three are fixed per constant and read through three getters.
 */
package app.appliance.location;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntries;

/**
 * Each status pairs a message key with an action label key; only the failure states set
 * isError.
 */
public enum StatusMessage {
   /**
    * SUCCESS uses the same placeholder key for both message and action label.
    */
   SUCCESS(Keys.keyOf("PlaceholderKey"), Keys.keyOf("PlaceholderKey"), false),
   /**
    * NO_LOCATION_DATA and the two permission entries all use the settings header as their action
    * label and differ only in message key; both permission entries even share the same hint, so
    * only the constant tells them apart.
    */
   NO_LOCATION_DATA(Keys.keyOf("GoToSettings_LocationService"), Keys.keyOf("Settings_Header"), false),
   PERMISSION_NOT_GRANTED(Keys.keyOf("GoToSettings_Hint"), Keys.keyOf("Settings_Header"), false),
   PERMISSION_DENIED(Keys.keyOf("GoToSettings_Hint"), Keys.keyOf("Settings_Header"), false),
   /**
    * The three failure states share the retry button key as their action label.
    */
   LOAD_FAILED(Keys.keyOf("Snackbar_FetchLocation_Failed"), Keys.keyOf("TryAgain_Button"), true),
   SAVE_FAILED(Keys.keyOf("snackbar_save_failed"), Keys.keyOf("TryAgain_Button"), true),
   /**
    * DELETE_FAILED reuses the save-failed message key, so a delete failure and a save failure show
    * the same text.
    */
   DELETE_FAILED(Keys.keyOf("snackbar_save_failed"), Keys.keyOf("TryAgain_Button"), true),
   /**
    * The statuses whose action app.appliance.nav.LocationSettingsAction takes: no file gives their
    * keys, so each key is the entry's name (a placeholder); the recoverable error is an error.
    */
   OPEN_APP_SETTINGS_FOR_LOCATION_PERMISSION(Keys.keyOf("OPEN_APP_SETTINGS_FOR_LOCATION_PERMISSION"), Keys.keyOf("OPEN_APP_SETTINGS_FOR_LOCATION_PERMISSION"), false),
   OPEN_SYSTEM_SETTINGS_FOR_LOCATION_ACCESS(Keys.keyOf("OPEN_SYSTEM_SETTINGS_FOR_LOCATION_ACCESS"), Keys.keyOf("OPEN_SYSTEM_SETTINGS_FOR_LOCATION_ACCESS"), false),
   TURN_ON_LOCATION_SERVICES_FOR_PHONE(Keys.keyOf("TURN_ON_LOCATION_SERVICES_FOR_PHONE"), Keys.keyOf("TURN_ON_LOCATION_SERVICES_FOR_PHONE"), false),
   TURN_ON_LOCATION_SERVICES_FOR_APPLIANCE(Keys.keyOf("TURN_ON_LOCATION_SERVICES_FOR_APPLIANCE"), Keys.keyOf("TURN_ON_LOCATION_SERVICES_FOR_APPLIANCE"), false),
   RECOVERABLE_LOCATION_ERROR(Keys.keyOf("RECOVERABLE_LOCATION_ERROR"), Keys.keyOf("RECOVERABLE_LOCATION_ERROR"), true);

   /**
    * ENTRIES wraps values() as Kotlin's entries list, in declaration order.
    */
   private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   private final TextKey actionLabelStringKey;
   private final boolean isError;
   private final TextKey msgStringKey;

   /**
    * The message key comes first and the action label second; swapping them in a constant would
    * show the button text as the message.
    */
   StatusMessage(TextKey msgStringKey, TextKey actionLabelStringKey, boolean isError) {
      this.msgStringKey = msgStringKey;
      this.actionLabelStringKey = actionLabelStringKey;
      this.isError = isError;
   }

   public final TextKey getActionLabelStringKey() {
      return this.actionLabelStringKey;
   }

   public final TextKey getMsgStringKey() {
      return this.msgStringKey;
   }

   public final boolean isError() {
      return this.isError;
   }
}
