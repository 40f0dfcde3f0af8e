/*
 * Returns the static WashingSettingsSerializer instance as this type's Converter.
 */
package feed.entity;

import core.codec.Converter;

public final class ProgramStepSerializers {
   public final Converter serializer() {
      return WashingSettingsSerializer.instance;
   }
}
