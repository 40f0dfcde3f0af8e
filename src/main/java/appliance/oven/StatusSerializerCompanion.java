/*
 * Companion whose serializer() returns the shared FridgeAppliance.INSTANCE serializer.
 */
package appliance.oven;

public final class StatusSerializerCompanion {

	public final kotlinx.serialization.KSerializer serializer() {
		return FridgeAppliance.INSTANCE;
	}
}
