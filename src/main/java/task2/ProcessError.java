package task2;

/**
 * The payment screen's failure event (app.payment.ui.PaymentFailureHandler): the failure's
 * [message] (empty where it has none) and the exception behind it.
 */
public final class ProcessError {
    public final String message;
    public final Throwable exception;

    public ProcessError(String message, Throwable exception) {
        this.message = message;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getException() {
        return exception;
    }
}
