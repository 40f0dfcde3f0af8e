package appliance.oven;

/**
 * Supplies the serializer for the status type.
 */
public final class StatusSerializerCompanion {

	/**
	 * Returns the shared FridgeAppliance instance, not a new object.
	 */
	public final rC.a_2 serializer() {
		return FridgeAppliance.INSTANCE;
	}
}
