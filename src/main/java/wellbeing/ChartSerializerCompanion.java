/*
 * Hands out the shared ChartSerializer instance, typed as a Converter.
 */
package wellbeing;

import core.codec.Converter;

public final class ChartSerializerCompanion
{

	public final Converter serializer() {
		return ChartSerializer.INSTANCE;
	}

}
