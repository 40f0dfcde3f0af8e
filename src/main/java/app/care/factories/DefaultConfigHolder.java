/*
 * Builds one Koin Module when the class loads: ModuleDefinitions(14) fills a fresh Module, which
 * then becomes the shared defaultInstance.
 */
package app.care.factories;

import app.injection.ModuleDefinitions;

import org.koin.core.module.Module;

public abstract class DefaultConfigHolder {
   public static final Module defaultInstance;

   static {
      ModuleDefinitions definitions = new ModuleDefinitions(14);
      Module module = new Module(false);
      definitions.invoke(module);
      defaultInstance = module;
   }
}
