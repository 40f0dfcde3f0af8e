package app.integrity;

import app.attestation.AccountAlertState;
import app.attestation.AttestationReporter;
import kotlin.Lazy;
import kotlin.Unit;
import app.coroutine5.CloudFactory;
import kotlin.jvm.functions.Function1;
import app.integrityapi.ApplianceDisconnect;
import app.integrityapi.IntegrityConnection;
import app.integrityapi.IntegrityToken;
import app.integrityapi.TileProvider;
import app.integrityapi.TokenProvider;
import app.playcore.ConnectorRequest;
import app.playcore.ServiceConnector;
import app.tasks.ApplianceStateChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import kotlin.time.DurationUnit;
import app.time.Durations;
import app.time.MonotonicClock;
import app.time.TimeMarks;
import ay.SuccessListener;

/**
 * One class serves two success steps, chosen by the constructor: the overload order of the
 * arguments sets kind.
 */
public final class IntegrityTokenPrepareAction implements Function1 {
    // 0: token provider returned, otherwise: integrity token returned.
    public final int kind;
    public final long startTime;
    public final IntegrityService service;

    /**
     * (startTime, service) gives kind 1, the handler for the finished token request.
     */
    public IntegrityTokenPrepareAction(long startTime, IntegrityService service) {
        this.kind = 1;
        this.startTime = startTime;
        this.service = service;
    }

    /**
     * (service, startTime) gives kind 0, the handler for the returned token provider.
     */
    public IntegrityTokenPrepareAction(IntegrityService service, long startTime) {
        this.kind = 0;
        this.service = service;
        this.startTime = startTime;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                TokenProvider tokenProvider = (TokenProvider) value;
                IntegrityService integrityService = this.service;
                // The provider is cached, but tokenReady stays false until a token is actually
                // delivered.
                integrityService.tokenReady = false;
                integrityService.cachedToken = tokenProvider;
                // Elapsed time goes from the monotonic start mark to now, in seconds; for example,
                // 1500 ms gives 1.5.
                double elapsed = Durations.toDouble(TimeMarks.elapsed(MonotonicClock.now(), this.startTime), DurationUnit.SECONDS);
                ((AttestationReporter) ((Lazy) integrityService.tokenState$delegate).getValue()).reportElapsed(AccountAlertState.TOKEN_PREPARATION, elapsed);
                System.out.println("IntegrityService: Token provider is returned, " + elapsed + " s");
                TokenProvider cachedToken = integrityService.cachedToken;
                // Re-reads the field that was just set, so this branch runs only for a non-null
                // provider.
                if (cachedToken != null) {
                    // A new start mark, so the request is timed apart from preparation.
                    long requestStart = MonotonicClock.now();
                    TileProvider tileProvider = cachedToken.client;
                    long sessionId = cachedToken.sessionId;
                    IntegrityConnection connection = tileProvider.connection;
                    connection.logger.info("requestExpressIntegrityToken(%s)", new Object[]{sessionId});
                    ApplianceStateChange completionSource = new ApplianceStateChange();
                    ApplianceDisconnect requestTask = new ApplianceDisconnect(connection, completionSource, sessionId, completionSource);
                    ServiceConnector connector = connection.connector;
                    ConnectorRequest request = new ConnectorRequest(connector, completionSource, completionSource, requestTask);
                    // The express-token request runs on the connector's handler thread, and its
                    // result goes to the completion source's task.
                    connector.getHandler().post(request);
                    IntegrityTokenPrepareAction onToken = new IntegrityTokenPrepareAction(requestStart, integrityService);
                    SuccessListener successListener = new SuccessListener(10, onToken);
                    Task task = completionSource.task;
                    // Success is delivered on the main thread to a kind-1 action; failure goes to
                    // a kind-1 failure listener.
                    task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
                    task.addOnFailureListener(new IntegrityTokenFailureListener(requestStart, integrityService));
                }
                return Unit.INSTANCE;
            }
            default: {
                IntegrityToken token = (IntegrityToken) value;
                double elapsed = Durations.toDouble(TimeMarks.elapsed(MonotonicClock.now(), this.startTime), DurationUnit.SECONDS);
                IntegrityService integrityService = this.service;
                ((AttestationReporter) ((Lazy) integrityService.tokenState$delegate).getValue()).reportElapsed(AccountAlertState.TOKEN_REQUEST, elapsed);
                // The token is handled in a coroutine in the service's own scope, so this listener
                // returns at once.
                CloudFactory.launch(integrityService, null, null, new IntegrityTokenCoroutine(integrityService, token, elapsed), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
