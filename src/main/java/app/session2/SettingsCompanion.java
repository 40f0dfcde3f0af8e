/*
 * Returns the shared SettingsSerializer instance as this type's Converter.
 */
package app.session2;

import core.codec.Converter;

public final class SettingsCompanion {
   
      public final Converter serializer() {
         return SettingsSerializer.INSTANCE;
      }
   
   }
