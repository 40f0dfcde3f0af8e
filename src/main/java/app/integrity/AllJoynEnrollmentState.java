package app.integrity;

import app.callbacks.CallbackDispatcher;
import app.component.Deserializer;
import app.core.LazyMode;
import app.effect.HealthState;
import app.provisioning3.DependencyProvider;
import app.screens.LazyFactory;
import app.screens.SettingsScreens;

import com.ixretra.oneapp.android.core.service.alljoyn.Enrollment;

import java.util.List;

import org.alljoyn.bus.BusAttachment;

/**
 * Mutable holder for AllJoyn enrollment data; all fields start null and are filled in by callers.
 */
public final class AllJoynEnrollmentState implements Deserializer {
    // Lazily resolved dependency of this state holder.
    public final Object dependency = LazyFactory.lazy(LazyMode.SYNCHRONIZED, new DependencyProvider(this, 9));
    public BusAttachment busAttachment;
    public CallbackDispatcher config;
    public AnnouncementListener listener;
    public Enrollment enrollment;
    public List items;
    public String token;

    public AllJoynEnrollmentState() {
    }

    @Override
    public final HealthState getKoin() {
        return SettingsScreens.getKoin();
    }
}
