package app.integrity;

import app.callbacks.CallbackDispatcher;
import org.koin.core.component.KoinComponent;
import kotlin.LazyThreadSafetyMode;
import org.koin.core.Koin;
import app.provisioning3.DependencyProvider;

import com.ixretra.oneapp.android.core.service.alljoyn.Enrollment;

import java.util.List;

import org.alljoyn.bus.AboutObjectDescription;
import org.alljoyn.bus.BusAttachment;
import org.koin.java.KoinJavaComponent;
import kotlin.LazyKt;

/**
 * Mutable holder for AllJoyn enrollment data; all fields start null and are filled in by callers.
 */
public final class AllJoynEnrollmentState implements KoinComponent {
    // Lazily resolved dependency of this state holder.
    public final Object dependency = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DependencyProvider(this, 9));
    public BusAttachment busAttachment;
    public CallbackDispatcher config;
    public AnnouncementListener listener;
    public Enrollment enrollment;
    public List<AboutObjectDescription> items;
    public String token;

    public AllJoynEnrollmentState() {
    }

    @Override
    public final Koin getKoin() {
        return KoinJavaComponent.getKoin();
    }
}
