/*
 * Holds a TaggedPair of settings, set once by the constructor.
 */
package app.settings.holder;

import app.mapping.TaggedPair;

import app.connectivity2.LabelResolver;

public final class SettingsHolder {
   public final TaggedPair settings;

   public SettingsHolder(TaggedPair settings, LabelResolver labelResolver) {
      this.settings = settings;
   }
}
