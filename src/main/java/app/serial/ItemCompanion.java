/*
 * Returns the shared QuestionDtoSerializer instance as this type's Converter.
 */
package app.serial;

import core.codec.Converter;

public final class ItemCompanion {
   
      public final Converter serializer() {
         return QuestionDtoSerializer.INSTANCE;
      }

   }
