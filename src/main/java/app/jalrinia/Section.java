package app.jalrinia;

/** A section of a custom event mapping. */
public class Section {
}
