/*
 * Protocol message types, each paired with an int code read through getValue. The codes are
 * grouped in bands of thousands, from the 1000s to the 5000s. Within the 4000s they are not
 * declared in numeric order, so a constant's ordinal cannot be used as its code.
 */
package app.protocol;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MessageType {
   /**
    * Only UNKNOWN has matching ordinal and code, both 0; from GET_ADDRESS_REQUEST on they diverge,
    * since ordinal 1 carries code 1002.
    */
   UNKNOWN(0),
   GET_ADDRESS_REQUEST(1002),
   GET_NETWORKS_LIST(1003),
   SET_HOME_WIFI_RESPONSE(1004),
   HOME_WIFI_SETUP_DONE(1005),
   SET_LOCAL_ROBOT_PASSWORD_RESPONSE(1006),
   SET_ROBOT_CLOUDPASSWORD_RESPONSE(1007),
   COMPLETE_SETUP_DONE(1008),
   LOCAL_ROBOT_PASSWORD_RESPONSE(1009),
   GET_FIRMWARE_VERSION(1010),
   GET_ROBOT_NAME_REQUEST(1011),
   GET_ROBOT_STATUS_REQUEST(1012),
   ROBOT_STATUS_EVENT(1013),
   CLEANING_COMMAND_REQUEST(1014),
   CLEANING_COMMAND_RESPONSE(1015),
   GET_BATTERY_STATUS_REQUEST(1016),
   BATTERY_STATUS_EVENT(1017),
   GET_SCHEDULE_REQUEST(1018),
   SET_TIME_ZONE_RESPONSE(1019),
   GET_MESSAGE_LIST_REQUEST(1020),
   ACKNOWLEDGE_MESSAGE_REQUEST(1021),
   ACKNOWLEDGE_MESSAGE_RESPONSE(1022),
   GET_ROBOT_SETTINGS_REQUEST(1023),
   SET_ROBOT_SETTINGS_RESPONSE(1024),
   SET_HOME_WIFI_CLEAR_REQUEST(2000),
   NETWORKS_LIST(2001),
   COOKIE_SIGN_RESPONSE(2002),
   HELLO(3000),
   SET_ROBOT_NAME_REQUEST(3001),
   ROBOT_NAME_EVENT(3002),
   SET_ROBOT_CLOUDPASSWORD_CLEAR_REQUEST(3003),
   SET_LOCAL_ROBOT_PASSWORD_REQUEST(3004),
   LOCAL_ROBOT_PASSWORD(3005),
   COOKIE_SIGN_REQUEST(3006),
   SET_TIME_ZONE_REQUEST(3007),
   MESSAGE_LIST_EVENT(3008),
   ROBOT_SETTINGS_EVENT(3009),
   SET_ROBOT_SETTINGS_REQUEST(3010),
   FIRMWARE_VERSION_RESPONSE(4000),
   GET_ADDRESS_RESPONSE(4001),
   START_UPDATE_FIRMWARE_NIU_LOCAL(4001),
   /**
    * This group is declared as 4011, 4101, 4021, 4111, so sorting by ordinal does not sort by
    * code.
    */
   GET_FIRMWARE_NIU_LOCAL(4011),
   GET_FIRMWARE_VERSIONS(4101),
   UPDATE_FIRMWARE_NIU_LOCAL(4021),
   GET_FIRMWARE_VERSIONS_RESPONSE(4111),
   SCHEDULE_EVENT(5000),
   SET_SCHEDULE_REQUEST(5001);

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final MessageTypeCompanion Companion = new MessageTypeCompanion();
   /**
    * The code is final and is set only by the constructor, so it stays fixed for the life of the
    * process.
    */
   private final int value;

   MessageType(int value) {
      this.value = value;
   }

   public final int getValue() {
      return this.value;
   }
}
