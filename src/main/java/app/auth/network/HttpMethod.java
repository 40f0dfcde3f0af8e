package app.auth.network;

import kotlin.enums.EnumEntriesKt;

public enum HttpMethod {
   GET,
   POST,
   PUT,
   PATCH,
   DELETE;

   /**
    * Entries list built once from values().
    */
   private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   HttpMethod() {}

   // Ktor's request methods under the names the clients give them beside this enum: the clients
   // join the address with this enum (HttpMethod.GET) and set the request's method with Ktor's
   // (HttpMethod.Get).

   /** Ktor's GET request method. */
   public static final io.ktor.http.HttpMethod Get = io.ktor.http.HttpMethod.Companion.getGet();
   /** Ktor's POST request method. */
   public static final io.ktor.http.HttpMethod Post = io.ktor.http.HttpMethod.Companion.getPost();
   /** Ktor's PUT request method. */
   public static final io.ktor.http.HttpMethod Put = io.ktor.http.HttpMethod.Companion.getPut();
   /** Ktor's PATCH request method. */
   public static final io.ktor.http.HttpMethod Patch = io.ktor.http.HttpMethod.Companion.getPatch();
   /** Ktor's DELETE request method. */
   public static final io.ktor.http.HttpMethod Delete = io.ktor.http.HttpMethod.Companion.getDelete();
   /** Ktor's HEAD request method. */
   public static final io.ktor.http.HttpMethod Head = io.ktor.http.HttpMethod.Companion.getHead();
}
