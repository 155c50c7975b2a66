package app.flow;

/** A collector that a SourceProvider builds continuations for. */
public interface MobileAdsInitListener {
}
