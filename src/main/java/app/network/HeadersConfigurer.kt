package app.network

import io.ktor.http.HeadersBuilder

/**
 * 헤더 설정 람다 ((Headers) -> Unit)
 *
 * 아무 헤더도 추가하지 않는 빈 람다
 */
object HeadersConfigurer : (HeadersBuilder) -> Unit {
    /**
     * 헤더 설정 (아무것도 하지 않음)
     */
    override fun invoke(headers: HeadersBuilder) {
    }
}
