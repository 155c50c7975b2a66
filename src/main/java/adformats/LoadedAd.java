package adformats;

/** A loaded ad. */
public class LoadedAd {
}
