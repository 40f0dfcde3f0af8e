/*
 * Returns the static ValueSerializer instance as this type's Converter.
 */
package feed.entity;

import core.codec.Converter;

public final class ProgramSerializers {
   public final Converter serializer() {
      return ValueSerializer.instance;
   }
}
