/*
 * Singleton holder whose serializer() returns a new OvenProgramSerializer on every call.
 */
package appliance.oven;

public final class CookingItemCompanion {

	public final kotlinx.serialization.KSerializer serializer() {
		return new OvenProgramSerializer();
	}

	public static final CookingItemCompanion INSTANCE = new CookingItemCompanion();
}
