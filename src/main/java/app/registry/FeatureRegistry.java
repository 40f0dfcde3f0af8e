package app.registry;

import app.module.AppModule;
import qA.s_2;
import lormelix.di.LormeLixModule;

/**
 * Combines the feature modules into one module.
 */
public abstract class FeatureRegistry {
  public static final mE.a_2 registry = new mE.a_2(false);

  static {
    // Order of the array is passed through as given; the two modules are combined into the one
    // registry when the class loads.
    registry.b(s_2.j(new mE.a_2[] {AppModule.module, LormeLixModule.module}));
  }
}
