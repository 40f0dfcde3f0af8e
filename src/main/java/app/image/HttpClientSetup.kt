package app.image

import io.ktor.client.HttpClientConfig

/**
 * Client setup of the image downloader: an answer that is not a success (a missing image, a
 * server error, content the server will not hand out) throws a ResponseException, which
 * ImageLoader.fetchImage catches and turns into an error state instead of decoding the body.
 */
internal fun HttpClientConfig<*>.ignoreUnsupportedContent() {
    expectSuccess = true
}
