/*
 * Returns the shared FaqResponseEntitySerializer instance as this type's Converter.
 */
package app.serial;

import core.codec.Converter;

public final class EntryCompanion {
   
      public final Converter serializer() {
         return FaqResponseEntitySerializer.INSTANCE;
      }

   }
