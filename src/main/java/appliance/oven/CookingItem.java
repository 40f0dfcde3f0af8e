package appliance.oven;

import app.api.TextKey;

/**
 * Serialized through OvenProgramSerializer as named in the annotation.
 */
@rC.g(with = OvenProgramSerializer.class)
public interface CookingItem {

	TextKey getDescription();

	HasTitle getCategory();

	Platform getKind();

	String getName();

	TextKey getTitle();

	CookingItemCompanion Companion = CookingItemCompanion.INSTANCE;
}
