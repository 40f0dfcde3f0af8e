/*
 * Returns the static SessionSerializer instance as this type's Converter.
 */
package feed.entity;

import core.codec.Converter;

public final class CycleSettingsSerializers {
   public final Converter serializer() {
      return SessionSerializer.INSTANCE;
   }
}
