package app.navigation13;

import app.advisor.UseCaseProvider;
import app.effect.HealthState;
import app.screens2.LazyFactory;
import app.screens2.SettingsScreens3;
import serialization.Deserializer;
import threading.LazyMode;
import app.ui10.NavDestination;

public abstract class ScreenDestination extends NavDestination implements Deserializer {
  /**
   * Created in SYNCHRONIZED mode, so concurrent first reads share a single computed value.
   */
  public final Object lazyValue = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new UseCaseProvider(this, 4));

  @Override
  public final HealthState getKoin() {
    return SettingsScreens3.getKoin();
  }

}
