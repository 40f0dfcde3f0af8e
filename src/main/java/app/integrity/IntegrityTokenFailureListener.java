package app.integrity;

import app.attestation.AttestationReporter;
import kotlin.Lazy;
import app.tasks.ApplianceRequest;
import app.ui9.StringFormat;
import kotlin.time.DurationUnit;
import app.time.Durations;
import app.time.MonotonicClock;
import app.time.TimeMarks;

/**
 * Failure side of the token flow; the constructor argument order sets kind as in
 * IntegrityTokenPrepareAction.
 */
public final class IntegrityTokenFailureListener implements ApplianceRequest {
    // 0: token preparation failed, otherwise: token request failed.
    public final int kind;
    public final long startTime;
    public final IntegrityService service;

    public IntegrityTokenFailureListener(long startTime, IntegrityService service) {
        this.kind = 1;
        this.startTime = startTime;
        this.service = service;
    }

    public IntegrityTokenFailureListener(IntegrityService service, long startTime) {
        this.kind = 0;
        this.service = service;
        this.startTime = startTime;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 0: {
                IntegrityService integrityService = this.service;
                // Preparation failed, so no token can be ready until preparation is run again.
                integrityService.tokenReady = false;
                double elapsed = Durations.toDouble(TimeMarks.elapsed(MonotonicClock.now(), this.startTime), DurationUnit.SECONDS);
                ((AttestationReporter) ((Lazy) integrityService.tokenState$delegate).getValue()).reportError(StringFormat.concat("Token preparation failed: ", exception.getMessage()));
                System.out.println("IntegrityService: Couldn\'t prepare integrity token " + exception + ", " + elapsed + " s");
                return;
            }
            default: {
                // A failed request leaves tokenReady and the cached provider as they were.
                double elapsed = Durations.toDouble(TimeMarks.elapsed(MonotonicClock.now(), this.startTime), DurationUnit.SECONDS);
                ((AttestationReporter) ((Lazy) this.service.tokenState$delegate).getValue()).reportError(StringFormat.concat("Token request failed: ", exception.getMessage()));
                System.out.println("IntegrityService: Couldn\'t get integrity token " + exception + ", " + elapsed + " s");
                return;
            }
        }
    }
}
