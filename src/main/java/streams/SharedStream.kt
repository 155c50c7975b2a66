package streams

/** A stream shared between collectors. */
interface SharedStream {
    /**
     * Several collectors may collect at once; each receives the shared values.
     */
    suspend fun collect(collector: StreamCollector)
}
