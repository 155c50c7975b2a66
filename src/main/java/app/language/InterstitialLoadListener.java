package app.language;

/**
 * Marks the screen a LanguageAdapter is built in (the language screen).
 */
public interface InterstitialLoadListener {
}
