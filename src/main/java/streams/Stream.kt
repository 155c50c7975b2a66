package streams

/** A cold stream of values delivered to a collector. */
interface Stream {
    /**
     * Each call runs the stream again for that collector.
     */
    suspend fun collect(collector: StreamCollector)
}
