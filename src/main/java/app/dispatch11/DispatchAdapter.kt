package app.dispatch11

import actions.ValueAction

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.impl.A_2
import androidx.camera.core.impl.V_2
import androidx.camera.core.impl.W_2

import api.ResolvableException

import buffers.ImageRingBuffer

import checks.ApiExceptionMapper

import com.ixretra.oneapp.android.common.pages.unrestricted.MainActivity
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.s_2
import com.google.firebase.messaging.v_2
import com.google.firebase.messaging.y_2

import common.ApplianceRepository
import app.screens2.SettingsScreens3 as KoinHolder
import app.screens2.LogUtil

import androidx.compose.runtime.MutableState

import consumers.ValueConsumer

import core.ConfigState
import util.DoubleMath
import core.ErrorParser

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

import json.EncoderConfig
import json.JsonValueWriter

import launchers.SenderRequest

import listeners.SuccessHandler

import app.connectivity2.DatadogLogger

import model.LogResponse

import runnables.DispatchRunnable

import session.CameraConfig
import session.RequestCompleteListener

import splash.ScreenCondition

import tasks.CompleteListener
import tasks.FailureListener
import tasks.RuntimeExecutionException
import tasks.SuccessListener
import com.google.android.gms.tasks.Continuation as TaskContinuation
import tasks.TaskImpl

import tokens.TokenHandler

import transport.HttpRequest
import transport.TransportBackend

import zsl.ZslControl

// One shared callback class; kind selects which role an instance plays and how target is used.
class DispatchAdapter(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : TaskContinuation, SuccessListener, CompleteListener, ActivityResultCallback<Any?>, FailureListener,
    ScreenCondition, Resolver, V_2 {

    /**
     * The handler is read from the state when the result arrives, so the current value receives
     * it.
     */
    override fun onActivityResult(result: Any?) {
        ((target as MutableState).value as ResultHandler).invoke(result)
    }

    // Posts the gzip-compressed JSON request and maps the HTTP outcome to a response value.
    @Throws(IOException::class)
    fun send(o: Any?): A_2 {
        val request = o as HttpRequest
        val backend = target as TransportBackend
        val url = request.url
        val tag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30 s, while the read timeout comes from the backend.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here. A 301, 302 or 307 comes back with its Location so the
        // caller can retry.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        // The body is gzipped below, so this header must stay in step with that stream.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The key header is sent only when a key is present.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection stream, which
            // writes the gzip trailer first.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val config = backend.encoder.config as EncoderConfig
                    val writer = JsonValueWriter(
                        BufferedWriter(OutputStreamWriter(stream)),
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    writer.write(request.body)
                    writer.finish()
                    // Flushing pushes the buffered JSON into the gzip stream before it is closed.
                    writer.jsonWriter.flush()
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
        // The status is read only after the whole body has been written and closed.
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
        // Any status other than 200 or a redirect is returned as is, with no body read and a zero
        // next-request delay.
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
                    // Only nextRequestMillis is taken from a 200 response.
                    val nextRequestMillis = LogResponse.parse(BufferedReader(InputStreamReader(stream))).nextRequestMillis
                    return A_2(responseCode, null, nextRequestMillis)
                }
            }
        }
        val headerField = connection.getHeaderField("Location")
        return A_2(responseCode, URL(headerField), 0L)
    }

    override fun attachCompleter(completer: Completer): Any? {
        when (kind) {
            // Schedules the update on the config's own executor. The returned string is only a
            // label.
            16 -> {
                val config = target as CameraConfig
                val executeRunnable = DispatchRunnable(7, config, completer)
                config.executor.execute(executeRunnable)
                return "updateSessionConfigAsync"
            }
            else -> {
                // This listener resolves the completer later. The string is a label that includes
                // the listener.
                val listener = target as RequestCompleteListener
                listener.completer = completer
                return "RequestCompleteListener[" + listener + "]"
            }
        }
    }

    override fun shouldKeep(): Boolean {
        // The screen is kept only while this flag stays true.
        return (target as MainActivity).keepOnScreen
    }

    @Throws(IOException::class)
    override fun then(task: Task<*>): Any? {
        when (kind) {
            // The latch counts down on every completion, whatever the task outcome.
            0 -> {
                (target as CountDownLatch).countDown()
                return null
            }
            else -> {
                val taskImpl = task as TaskImpl
                // Task state is read under its lock. An incomplete task fails the state check.
                val result = synchronized(taskImpl.lock) {
                    ApiExceptionMapper.checkState("Task is not yet complete", taskImpl.complete)
                    if (taskImpl.canceled) {
                        throw CancellationException("Task is already canceled.")
                    }
                    // An IOException is rethrown unchanged. Any other failure is wrapped in
                    // RuntimeExecutionException.
                    if (IOException::class.java.isInstance(taskImpl.exception)) {
                        throw IOException::class.java.cast(taskImpl.exception)
                    }
                    val failure = taskImpl.exception
                    if (failure != null) {
                        throw RuntimeExecutionException(failure)
                    }
                    taskImpl.result
                }
                val extras = result as Bundle?
                if (extras == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Precedence is registration_id, then unregistered, then error. Only when none is
                // present is the bundle logged as unexpected.
                var string = extras.getString("registration_id")
                if (string == null) {
                    string = extras.getString("unregistered")
                    if (string == null) {
                        val error = extras.getString("error")
                        // "RST" maps to INSTANCE_ID_RESET. Any other error string becomes the
                        // exception message.
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (error != null) {
                            throw IOException(error)
                        }
                        // The Throwable is there only to capture a stack trace in the log.
                        Log.w("FirebaseMessaging", "Unexpected response: " + extras, Throwable())
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return string
            }
        }
    }

    override fun c(imageReader: W_2) {
        val control = target as ZslControl
        // Acquiring an image can throw IllegalStateException. The frame is then dropped and
        // logged, and a null image is skipped.
        try {
            val image: ConfigState? = imageReader.d()
            if (image != null) {
                (control.imageRingBuffer as ImageRingBuffer).enqueue(image)
            }
        } catch (e: IllegalStateException) {
            LogUtil.error("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.message)
        }
    }

    override fun onFailure(value: Exception) {
        @Suppress("UNCHECKED_CAST")
        val launcher = target as ActivityResultLauncher<Any?>
        // Only resolvable failures launch the resolution intent. All other failures are ignored.
        if (value is ResolvableException) {
            try {
                val pendingIntent: PendingIntent = value.status.resolution
                val intentSender = pendingIntent.intentSender
                launcher.launch(SenderRequest(intentSender, null, 0, 0))
            } catch (e: IntentSender.SendIntentException) {
                // A failed send is printed, not rethrown.
                System.out.println(DoubleMath.join(value.message, " ", e.message))
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        when (kind) {
            1 -> (target as SuccessHandler).invoke(obj)
            3 -> {
                val messaging = target as FirebaseMessaging
                val token = obj as s_2
                // g is read under the token's monitor. f(0L) runs only when both checks pass and g
                // is false.
                if (messaging.e.d() && token.h.a() != null) {
                    val running = synchronized(token) {
                        token.g
                    }
                    if (!running) {
                        token.f(0L)
                    }
                }
            }
            9 -> (target as ValueAction).invoke(obj)
            else -> (target as ValueConsumer).invoke(obj)
        }
    }

    override fun onComplete(task: Task<*>) {
        when (kind) {
            // Kinds 2, 5, 6 and 7 act on completion whatever the task outcome.
            2 -> {
                (target as ErrorParser).close()
                return
            }
            5 -> {
                v_2.b(target as Intent)
                return
            }
            6 -> {
                (target as y_2).b.d(null)
                return
            }
            7 -> {
                (target as ScheduledFuture<*>).cancel(false)
                return
            }
            else -> {
                val handler = target as TokenHandler
                // The handler runs only when task.i() is true. Handler exceptions are logged when
                // they have a message and otherwise dropped.
                if (task.i()) {
                    try {
                        handler.invoke((task.h() as String).toString())
                    } catch (exc: Exception) {
                        val str = exc.message
                        if (str != null) {
                            ((KoinHolder.instance().koin as ScopeRegistry).rootScope
                                .get(DatadogLogger::class, null, null) as DatadogLogger)
                                .log(str, null, null)
                        }
                    }
                }
                return
            }
        }
    }
}
