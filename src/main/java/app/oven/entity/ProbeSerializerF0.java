/*
 * Its serializer() method gives back the shared RecipeRatingEntitySerializer.INSTANCE.
 */
package app.oven.entity;

import kotlinx.serialization.KSerializer;

public final class ProbeSerializerF0 {
    public final KSerializer serializer() {
        return RecipeRatingEntitySerializer.INSTANCE;
    }
}
