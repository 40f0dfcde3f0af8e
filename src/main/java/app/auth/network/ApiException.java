package app.auth.network;

import io.ktor.http.HttpStatusCode;

public final class ApiException extends Exception {
   public final HttpStatusCode error;
   /**
    * Boxed, so it may be null when no status code is known.
    */
   public final Integer code;
   /**
    * Held in its own field; it is not passed to the Exception constructor, so getMessage does not
    * return it.
    */
   public final String message;
   public final String responseBody;

   public ApiException(HttpStatusCode error, Integer code, String message, String responseBody) {
      this.error = error;
      this.code = code;
      this.message = message;
      this.responseBody = responseBody;
   }

   public final Integer getCode() {
      return this.code;
   }

   public final String getErrorMessage() {
      return this.message;
   }

   public final String getResponseBody() {
      return this.responseBody;
   }

   public final HttpStatusCode getError() {
      return this.error;
   }

   // The same fields under the names the clients' callers give them.

   /** The HTTP status of the failed response (the same as getError). */
   public final HttpStatusCode getStatus() {
      return this.error;
   }

   /** The numeric HTTP status of the failed response. */
   public final int getStatusCode() {
      return this.error.getValue();
   }

   /** The error code of the body (the same as getCode). */
   public final Integer getErrorCode() {
      return this.code;
   }

   /** The message of the body (the same as getErrorMessage). */
   public final String getReason() {
      return this.message;
   }

   /** The error string of the body (the same as getResponseBody). */
   public final String getDetail() {
      return this.responseBody;
   }

   /** The error string of the body (the same as getResponseBody). */
   public final String getDetails() {
      return this.responseBody;
   }

   /** The error string of the body (the same as getResponseBody). */
   public final String getErrorDetail() {
      return this.responseBody;
   }

   /** The error string of the body (the same as getResponseBody). */
   public final String getErrorDetails() {
      return this.responseBody;
   }

   /** The message of the body (the same as getErrorMessage), under the name the clients' callers give it. */
   public final String getDetailedErrorMessage() {
      return this.message;
   }

   /** The error id of the body, e.g. "cas_1404" (the same as getResponseBody). */
   public final String getErrorId() {
      return this.responseBody;
   }
}
