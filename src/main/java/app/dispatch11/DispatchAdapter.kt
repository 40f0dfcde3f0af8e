/*
 * Adapts Android, Firebase, Play services, CameraX and transport callbacks to a single object
 * whose behaviour is chosen by the integer kind. Each callback casts target to the type that role
 * expects, so an instance must be built with a kind and target that match the interface it is
 * registered under; a mismatch surfaces as a ClassCastException at callback time. Some methods
 * switch on kind, while others ignore it and use target directly. Besides the callbacks, send
 * performs a blocking HTTP upload and returns a response value.
 */
package app.dispatch11

import actions.ValueAction

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import transport.HttpResponse as A_2
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as V_2
import androidx.camera.core.impl.ImageReaderProxy as W_2

import com.google.android.gms.common.api.ResolvableApiException as ResolvableException

import androidx.camera.core.internal.utils.ZslRingBuffer as ImageRingBuffer

import androidx.camera.core.impl.utils.futures.Futures

import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.MessagingInternals

import common.ApplianceRepository
import app.screens2.SettingsScreens3 as KoinHolder
import app.screens2.LogUtil

import androidx.compose.runtime.MutableState

import consumers.ValueConsumer

import androidx.camera.core.ImageProxy as ConfigState
import util.DoubleMath
import java.io.Closeable as ErrorParser

import app.di10.ScopeRegistry

import com.google.firebase.encoders.EncodingException

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver

import handlers.ResultHandler

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream


import androidx.activity.result.IntentSenderRequest as SenderRequest

import listeners.SuccessHandler

import app.connectivity2.DatadogLogger

import com.google.android.datatransport.cct.internal.LogResponse


import androidx.camera.camera2.internal.Camera2CameraControlImpl as CameraConfig
import session.RequestCompleteListener

import androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition as ScreenCondition

import com.google.android.gms.tasks.OnCompleteListener as CompleteListener
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import com.google.android.gms.tasks.OnSuccessListener as SuccessListener
import com.google.android.gms.tasks.Continuation as TaskContinuation

import tokens.TokenHandler

import transport.HttpRequest
import transport.TransportBackend

import zsl.ZslControl

// One shared callback class; kind selects which role an instance plays and how target is used.
class DispatchAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : TaskContinuation<Any?, Any?>, SuccessListener<Any?>, CompleteListener<Any?>, ActivityResultCallback<Any?>, FailureListener,
    ScreenCondition, Resolver<Any?>, V_2 {

    /**
     * The handler is read from the MutableState on every result rather than captured once, so
     * replacing the state's value redirects later results to the new handler.
     */
    override fun onActivityResult(result: Any?) {
        ((target as MutableState<*>).value as ResultHandler).invoke(result)
    }

    // Posts the gzip-compressed JSON request and maps the HTTP outcome to a response value.
    @Throws(IOException::class)
    fun send(o: Any?): A_2 {
        // The argument must be an HttpRequest and target a TransportBackend, otherwise these casts
        // throw before any network work starts.
        val request = o as HttpRequest
        val backend = target as TransportBackend
        val url = request.url
        val tag = "TRuntime." + "CctTransportBackend"
        // Level 4 is Log.INFO, so the message is formatted only when that tag is loggable at INFO.
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here, so a 301, 302 or 307 reaches the status check below and
        // its Location can be handed back to the caller.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is added only when the request carries a key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        // Write failures become synthetic status codes instead of exceptions. ConnectException and
        // UnknownHostException extend IOException, so their clauses must stay ahead of the
        // IOException clause, or they would be reported as 400.
        try {
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    // The encoder flushes the buffered JSON into the gzip stream before it is closed.
                    backend.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(stream)))
                }
            }
        } catch (e: ConnectException) {
            ApplianceRepository.logError(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return A_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            ApplianceRepository.logError(e, "CctTransportBackend", "Couldn't open connection, returning with 500")
            return A_2(500, null, 0L)
        } catch (e: EncodingException) {
            ApplianceRepository.logError(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return A_2(400, null, 0L)
        } catch (e: IOException) {
            ApplianceRepository.logError(e, "CctTransportBackend", "Couldn't encode request, returning with 400")
            return A_2(400, null, 0L)
        }
        // Reading the status waits for the server's reply, and an IOException here propagates to
        // the caller as declared.
        val responseCode = connection.responseCode
        val statusTag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        ApplianceRepository.logDebug("CctTransportBackend", connection.getHeaderField("Content-Type"), "Content-Type: %s")
        ApplianceRepository.logDebug(
            "CctTransportBackend",
            connection.getHeaderField("Content-Encoding"),
            "Content-Encoding: %s"
        )
        // Any status that is not a handled redirect and not 200 returns at once with no URL and
        // zero wait, so a 503 gives code 503, null, 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return A_2(responseCode, null, 0L)
            }
            connection.inputStream.use { inputStream ->
                val stream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // Only nextRequestWaitMillis is kept from the parsed body, and returning
                    // inside use closes both streams first.
                    val nextRequestMillis = LogResponse.fromJson(BufferedReader(InputStreamReader(stream))).nextRequestWaitMillis
                    return A_2(responseCode, null, nextRequestMillis)
                }
            }
        }
        // For 301, 302 and 307, the Location header becomes the URL in the result and the wait
        // time is 0.
        val headerField = connection.getHeaderField("Location")
        return A_2(responseCode, URL(headerField), 0L)
    }

    override fun attachCompleter(completer: Completer<Any?>): Any? {
        when (kind) {
            // Resolves the completer with the session config update, which the camera control runs
            // on its own executor. The returned string is only a label.
            16 -> {
                val config = target as CameraConfig
                @Suppress("UNCHECKED_CAST")
                Futures.propagate(config.updateSessionConfigAsync() as com.google.common.util.concurrent.ListenableFuture<Any?>, completer)
                return "updateSessionConfigAsync"
            }
            else -> {
                // For any kind other than 16, the completer is stored on the listener, which
                // completes it later. The returned string is a label built from the listener's
                // toString.
                val listener = target as RequestCompleteListener
                listener.completer = completer
                return "RequestCompleteListener[" + listener + "]"
            }
        }
    }

    override fun shouldKeepOnScreen(): Boolean {
        // The flag is read each time the condition is queried, so the splash screen stays up until
        // MainActivity clears keepOnScreen.
        return (target as MainActivity).keepOnScreen
    }

    @Throws(IOException::class)
    override fun then(task: Task<Any?>): Any? {
        // Kind 0 counts the latch down whatever the task's outcome and yields null. Every other
        // kind unpacks a Bundle reply.
        when (kind) {
            0 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            else -> {
                // An incomplete task fails the state check. An IOException is rethrown unchanged;
                // any other failure is wrapped in RuntimeExecutionException.
                val result = task.getResult(IOException::class.java)
                val extras = result as Bundle?
                if (extras == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Keys are checked in a fixed order: registration_id, then unregistered, then
                // error. An error of RST throws INSTANCE_ID_RESET, any other error text such as X
                // throws IOException("X"), and a bundle with none of the keys logs a warning and
                // throws SERVICE_NOT_AVAILABLE.
                var string = extras.getString("registration_id")
                if (string == null) {
                    string = extras.getString("unregistered")
                    if (string == null) {
                        val error = extras.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        Log.w("FirebaseMessaging", "Unexpected response: " + extras, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    override fun onImageAvailable(imageReader: W_2) {
        val control = target as ZslControl
        try {
            // acquireLatestImage yields null when no image is queued, and then nothing is
            // enqueued.
            val image: ConfigState? = imageReader.acquireLatestImage()
            if (image != null) {
                (control.imageRingBuffer as ImageRingBuffer).enqueue(image)
            }
        } catch (e: IllegalStateException) {
            // The exception is logged and not rethrown, so the reader callback does not fail.
            LogUtil.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    override fun onFailure(value: Exception) {
        @Suppress("UNCHECKED_CAST")
        val launcher = target as ActivityResultLauncher<Any?>
        // Failures that are not ResolvableException are ignored. A resolvable one launches its
        // resolution PendingIntent through the launcher with no fill-in intent and zero flag
        // values.
        if (value is ResolvableException) {
            try {
                val pendingIntent: PendingIntent = value.resolution
                val intentSender = pendingIntent.intentSender
                launcher.launch(SenderRequest(intentSender, null, 0, 0))
            } catch (e: IntentSender.SendIntentException) {
                // If the intent cannot be sent, the original and send messages are printed joined
                // by a space, and nothing is launched.
                System.out.println(DoubleMath.join(value.message, " ", e.message))
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        // Kinds 1, 3 and 9 have dedicated targets, and every other kind treats target as a
        // ValueConsumer.
        when (kind) {
            1 -> (target as SuccessHandler).invoke(obj)
            3 -> {
                val messaging = target as FirebaseMessaging
                // With auto-init on, the topics subscriber starts its sync when an operation is
                // pending and no sync is scheduled or running.
                MessagingInternals.startTopicsSyncIfNecessary(messaging, obj)
            }
            9 -> (target as ValueAction).invoke(obj)
            else -> (target as ValueConsumer).invoke(obj)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        // Kinds 2, 5, 6 and 7 run their cleanup whether the task succeeded or failed.
        when (kind) {
            2 -> {
                (target as ErrorParser).close()
                return
            }
            5 -> {
                MessagingInternals.completeWakefulIntent(target as Intent)
                return
            }
            6 -> {
                MessagingInternals.finishBindRequest(target)
                return
            }
            7 -> {
                (target as ScheduledFuture<*>).cancel(false)
                return
            }
            else -> {
                val handler = target as TokenHandler
                // The handler runs only when the task succeeded. Handler exceptions are logged when
                // they have a message and otherwise dropped.
                if (task.isSuccessful) {
                    try {
                        // The task result must be a String, otherwise the cast throws inside the
                        // try and is handled like a handler exception.
                        handler.invoke((task.result as String).toString())
                    } catch (exc: Exception) {
                        val str = exc.message
                        if (str != null) {
                            ((KoinHolder.instance().koin as ScopeRegistry).rootScope
                                .get(DatadogLogger::class, null, null) as DatadogLogger)
                                .logError(str, null, null)
                        }
                    }
                }
                return
            }
        }
    }
}
