package app.device;

/**
 * A source of facts about the phone (its network, permissions, time zone), as the feed's item
 * loader holds one; app.connectivity2.DeviceInfoProvider is the one the app registers.
 */
public interface DeviceSource {
}
