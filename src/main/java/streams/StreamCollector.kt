package streams

/** Receives the values a stream emits. */
interface StreamCollector {
    /**
     * Accepts null values; as a suspend function it can hold back the stream.
     */
    suspend fun emit(value: Any?)
}
