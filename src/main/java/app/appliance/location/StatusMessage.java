package app.appliance.location;

import app.api.Keys;
import app.api.TextKey;
import kotlin.enums.EnumEntries;

/**
 * Each status pairs a message key with an action label key; only the three failure states set
 * isError.
 */
public enum StatusMessage {
   SUCCESS(Keys.keyOf("PlaceholderKey"), Keys.keyOf("PlaceholderKey"), false),
   NO_LOCATION_DATA(Keys.keyOf("GoToSettings_LocationService"), Keys.keyOf("Settings_Header"), false),
   PERMISSION_NOT_GRANTED(Keys.keyOf("GoToSettings_Hint"), Keys.keyOf("Settings_Header"), false),
   PERMISSION_DENIED(Keys.keyOf("GoToSettings_Hint"), Keys.keyOf("Settings_Header"), false),
   LOAD_FAILED(Keys.keyOf("Snackbar_FetchLocation_Failed"), Keys.keyOf("TryAgain_Button"), true),
   /**
    * SAVE_FAILED and DELETE_FAILED share the same message and action keys and differ only by
    * constant.
    */
   SAVE_FAILED(Keys.keyOf("snackbar_save_failed"), Keys.keyOf("TryAgain_Button"), true),
   DELETE_FAILED(Keys.keyOf("snackbar_save_failed"), Keys.keyOf("TryAgain_Button"), true);

   private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   private final TextKey actionLabelStringKey;
   private final boolean isError;
   private final TextKey msgStringKey;

   /**
    * Arguments come in message, action label, error order, unlike the field declarations.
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
