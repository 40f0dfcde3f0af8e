/*
 * Extends AuthApiClient with two interceptor plugins and two lazily built clients. The constructor
 * hands its four shared dependencies to the parent, keeps its own references plus the auth
 * repository, and creates the request and response plugins from ClientPluginInstaller setups 0 and
 * 1. On first access, getClient and getPluginClient each copy the parent's base client and install
 * both plugins on that copy. The two are distinct client objects with the same plugins, and later
 * calls return the cached instance. The remaining getters return the constructor arguments.
 */
package app.auth.network;

import app.auth2.AuthRepository;

import app.connectivity2.AppConfig;
import app.connectivity2.GzipDecoder;
import app.connectivity2.ApiClient;
import app.connectivity2.DatadogLogger;

import io.ktor.client.HttpClient;
import io.ktor.client.plugins.api.ClientPlugin;
import io.ktor.client.plugins.api.CreatePluginUtilsKt;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class InAppPurchaseInterceptors extends AuthApiClient {
   public final AppConfig applianceKeyBase;
   public final DatadogLogger networkIdResolver;
   public final GzipDecoder coroutineRemoval;
   public final ApiClient groupInstallInfo;
   public final AuthRepository authRepository;
   public final String sessionIdHeader;
   public final Lazy client;
   public final Lazy pluginClient;
   public final ClientPlugin<Unit> requestInterceptorPlugin;
   public final ClientPlugin<Unit> responseInterceptorPlugin;

   public InAppPurchaseInterceptors(AppConfig applianceKeyBase, DatadogLogger networkIdResolver, GzipDecoder coroutineRemoval, ApiClient groupInstallInfo, AuthRepository authRepository) {
      super(applianceKeyBase, networkIdResolver, coroutineRemoval, groupInstallInfo);
      this.applianceKeyBase = applianceKeyBase;
      this.networkIdResolver = networkIdResolver;
      this.coroutineRemoval = coroutineRemoval;
      this.groupInstallInfo = groupInstallInfo;
      this.authRepository = authRepository;
      // Fixed header name, read through getSessionHeaderName.
      sessionIdHeader = "x-session-id";
      // The build waits until the first getClient call; selector 0 makes LazyInitializer call
      // buildRequestClient.
      client = LazyKt.lazy(new LazyInitializer(this, 0));
      // Selector 1 calls buildResponseClient; it is built on its own, so it is a different object
      // from client.
      pluginClient = LazyKt.lazy(new LazyInitializer(this, 1));
      ClientPluginInstaller requestSetup = new ClientPluginInstaller(this, 0);
      // Both plugins are assigned here, before any lazy can run, because the builders install them
      // by reading these fields.
      requestInterceptorPlugin = CreatePluginUtilsKt.createClientPlugin("InAppPurchaseRequestInterceptorPlugin", requestSetup);
      ClientPluginInstaller responseSetup = new ClientPluginInstaller(this, 1);
      responseInterceptorPlugin = CreatePluginUtilsKt.createClientPlugin("InAppPurchaseResponseInterceptorPlugin", responseSetup);
   }

   /** Copies the base client and installs both interceptor plugins on it. */
   public static HttpClient buildRequestClient(InAppPurchaseInterceptors interceptors) {
      HttpClient base = interceptors.getBaseClient();
      // HttpClient.config copies the base configuration before the plugins are added, so the base
      // client is left as it is.
      return base.config(config -> {
         config.install(interceptors.requestInterceptorPlugin, setup -> Unit.INSTANCE);
         config.install(interceptors.responseInterceptorPlugin, setup -> Unit.INSTANCE);
         return Unit.INSTANCE;
      });
   }

   /** Copies the base client and installs both interceptor plugins on it. */
   public static HttpClient buildResponseClient(InAppPurchaseInterceptors interceptors) {
      HttpClient base = interceptors.getBaseClient();
      // Same steps as buildRequestClient, giving a separate copy that carries both plugins.
      return base.config(config -> {
         config.install(interceptors.requestInterceptorPlugin, setup -> Unit.INSTANCE);
         config.install(interceptors.responseInterceptorPlugin, setup -> Unit.INSTANCE);
         return Unit.INSTANCE;
      });
   }

   @Override
   public final HttpClient getClient() {
      return (HttpClient) client.getValue();
   }

   @Override
   public final HttpClient getPluginClient() {
      return (HttpClient) pluginClient.getValue();
   }

   @Override
   public final AppConfig getConfig() {
      return applianceKeyBase;
   }

   @Override
   public final ApiClient getEventSink() {
      return groupInstallInfo;
   }

   @Override
   public final DatadogLogger getStorage() {
      return networkIdResolver;
   }

   @Override
   public final GzipDecoder getSessionScope() {
      return coroutineRemoval;
   }

   /** The name of the session header (Kotlin: sessionHeaderName). */
   public final String getSessionHeaderName() {
      return sessionIdHeader;
   }

   /**
    * Calls the parent's getClient, not this class's override. The override reads the lazy that is
    * calling this method, so going through it would re-enter that initializer.
    */
   private HttpClient getBaseClient() {
      return super.getClient();
   }
}
