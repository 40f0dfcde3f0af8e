package connection

import java.net.HttpURLConnection

/** What a request does with its opened connection: the engine runs it inside the connect timeout handling. */
typealias ConnectionBlock = suspend (HttpURLConnection?) -> Any?
