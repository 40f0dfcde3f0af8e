package app.pipeline

/** The context of a Ktor request pipeline step (its [context] is the request being built). */
typealias InterceptorContext = io.ktor.util.pipeline.PipelineContext<Any, io.ktor.client.request.HttpRequestBuilder>
