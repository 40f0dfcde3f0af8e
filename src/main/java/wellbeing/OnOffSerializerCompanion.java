/*
 * Hands out the shared OnOffSerializer instance, typed as a Converter.
 */
package wellbeing;

import core.codec.Converter;

public final class OnOffSerializerCompanion
{

	public final Converter serializer() {
		return OnOffSerializer.INSTANCE;
	}

}
