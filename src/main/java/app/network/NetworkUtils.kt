package app.network

import io.ktor.client.statement.HttpResponse

/**
 * 네트워크 관련 유틸리티 함수
 */
object NetworkUtils {
    val defaults = NetworkDefaults()

    /**
     * HTTP 응답 및 에러 정보를 포함한 포맷된 에러 메시지 생성
     *
     * @param httpResponse HTTP 응답 객체 (nullable)
     * @param error 발생한 예외
     * @return 포맷된 에러 메시지 문자열
     */
    fun formatError(httpResponse: HttpResponse?, error: Exception): String {
        // A null response yields the text "null" in the message, because string templates render
        // null that way.
        val status = httpResponse?.status
        // A missing exception message becomes empty, so the result still keeps its fixed
        // "HttpResponse: ... Exception: " shape.
        val message = error.message ?: ""
        return "HttpResponse: $status Exception: $message"
    }

    /**
     * 빈 문자열이면 "Empty"로 변환하는 확장 함수
     */
    fun String.orPlaceholder(): String = this.ifEmpty { "Empty" }
}
