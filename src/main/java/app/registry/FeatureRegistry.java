/*
 * Builds one Koin module, once at class load, that includes the care module from AppModule and
 * then the LormeLix module, with no definitions of its own.
 */
package app.registry;

import app.module.AppModule;
import kotlin.collections.CollectionsKt;
import lormelix.di.LormeLixModule;

/**
 * Combines the feature modules into one module.
 */
public abstract class FeatureRegistry {
  public static final org.koin.core.module.Module registry = new org.koin.core.module.Module(false);

  static {
    registry.includes(CollectionsKt.listOf(new org.koin.core.module.Module[] {AppModule.INSTANCE.getCareLormeLixModule(), LormeLixModule.INSTANCE.getModule()}));
  }
}
