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
}
