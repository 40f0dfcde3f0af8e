package app.auth.network;

import app.auth2.AuthRepository;

import app.connectivity.ApplianceKeyBase;
import app.connectivity.CoroutineRemoval;
import app.connectivity.GroupInstallInfo;
import app.connectivity.NetworkIdResolver;

import pA.r_2;

import app.screens2.s0_2;

/**
 * Auth client that adds request and response interceptor plugins on top of the base client.
 */
public final class InAppPurchaseInterceptors extends AuthApiClient {
   public final ApplianceKeyBase applianceKeyBase;
   public final NetworkIdResolver networkIdResolver;
   public final CoroutineRemoval coroutineRemoval;
   public final GroupInstallInfo groupInstallInfo;
   public final AuthRepository authRepository;
   public final String sessionIdHeader;
   public final r_2 client;
   public final r_2 pluginClient;
   public final Cz.e_2 requestInterceptorPlugin;
   public final Cz.e_2 responseInterceptorPlugin;

   public InAppPurchaseInterceptors(ApplianceKeyBase applianceKeyBase, NetworkIdResolver networkIdResolver, CoroutineRemoval coroutineRemoval, GroupInstallInfo groupInstallInfo, AuthRepository authRepository) {
      super(applianceKeyBase, networkIdResolver, coroutineRemoval, groupInstallInfo);
      this.applianceKeyBase = applianceKeyBase;
      this.networkIdResolver = networkIdResolver;
      this.coroutineRemoval = coroutineRemoval;
      this.groupInstallInfo = groupInstallInfo;
      this.authRepository = authRepository;
      // Header name used for the session id.
      sessionIdHeader = "x-session-id";
      // Both clients are created lazily on first getValue, so the plugin fields set below already
      // exist when the builders run.
      client = s0_2.g(new LazyInitializer(this, 0));
      pluginClient = s0_2.g(new LazyInitializer(this, 1));
      // Setup with index 0 configures the request plugin and index 1 the response plugin.
      Applicator requestSetup = new Applicator(this, 0);
      requestInterceptorPlugin = new Cz.e_2("InAppPurchaseRequestInterceptorPlugin", requestSetup);
      Applicator responseSetup = new Applicator(this, 1);
      responseInterceptorPlugin = new Cz.e_2("InAppPurchaseResponseInterceptorPlugin", responseSetup);
   }

   /** Copies the base client and installs both interceptor plugins on it. */
   public static vz.d_2 buildRequestClient(InAppPurchaseInterceptors interceptors) {
      // Reads the parent's client, because getClient is overridden here and would recurse into
      // this lazy value.
      vz.d_2 base = interceptors.getBaseClient();
      vz.f_2 config = new vz.f_2();
      // Copies the base configuration before the plugins are added, so the base client is left as
      // it is.
      config.b(base.d);
      vz.b_2 defaultSetup = vz.b_2.r;
      // Both builders install the same two plugins in the same order, request before response.
      config.a(interceptors.requestInterceptorPlugin, defaultSetup);
      config.a(interceptors.responseInterceptorPlugin, defaultSetup);
      return new vz.d_2(base.a, config, base.g);
   }

   /** Copies the base client and installs both interceptor plugins on it. */
   public static vz.d_2 buildResponseClient(InAppPurchaseInterceptors interceptors) {
      vz.d_2 base = interceptors.getBaseClient();
      vz.f_2 config = new vz.f_2();
      config.b(base.d);
      vz.b_2 defaultSetup = vz.b_2.r;
      config.a(interceptors.requestInterceptorPlugin, defaultSetup);
      config.a(interceptors.responseInterceptorPlugin, defaultSetup);
      return new vz.d_2(base.a, config, base.g);
   }

   @Override
   public final vz.d_2 getClient() {
      // The first call builds and caches the client.
      return (vz.d_2) client.getValue();
   }

   @Override
   public final vz.d_2 getPluginClient() {
      return (vz.d_2) pluginClient.getValue();
   }

   @Override
   public final ApplianceKeyBase getApplianceKeyBase() {
      return applianceKeyBase;
   }

   @Override
   public final GroupInstallInfo getGroupInstallInfo() {
      return groupInstallInfo;
   }

   @Override
   public final NetworkIdResolver getNetworkIdResolver() {
      return networkIdResolver;
   }

   @Override
   public final CoroutineRemoval getCoroutineRemoval() {
      return coroutineRemoval;
   }

   private vz.d_2 getBaseClient() {
      // Uses the parent's client directly and bypasses the override.
      return super.getClient();
   }
}
