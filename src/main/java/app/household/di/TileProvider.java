package app.household.di;

/**
 * The companion of {@link DeviceType} (DeviceType.Companion). It holds no state or methods: the
 * device types are looked up through the enum itself.
 */
public final class TileProvider {
}
