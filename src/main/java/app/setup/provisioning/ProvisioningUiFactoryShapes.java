package app.setup.provisioning;

import kotlin.Lazy;

/**
 * Other shapes of ProvisioningUiFactory than the start's, for Java importers that read them
 * (ProvisioningUiFactory keeps the start's shape). Java has no import alias, so each shape
 * stands as a nested class under the name its importer gives it.
 */
public final class ProvisioningUiFactoryShapes {
    private ProvisioningUiFactoryShapes() {
    }

    /**
     * The shape that app.appliance.command.StartStepsWorkerE's variant 1 reads: the lazily resolved
     * app store ([errorResolverHolder], a FlowViewModel) and the appliance the step is for
     * ([stateHolder], a cleaning.ApplianceWrapper), whose available languages the variant asks the
     * store for.
     */
    public static final class ProvisioningUiFactory {
        public final Lazy<?> errorResolverHolder;
        public final Object stateHolder;
        /** The same store and appliance under the names app.settings.items.SliderChangeHandler reads. */
        public final Lazy<?> viewModel;
        public final Object appliance;

        public ProvisioningUiFactory(Lazy<?> errorResolverHolder, Object stateHolder) {
            this.errorResolverHolder = errorResolverHolder;
            this.stateHolder = stateHolder;
            this.viewModel = errorResolverHolder;
            this.appliance = stateHolder;
        }
    }
}
