package regex;

import java.util.regex.Matcher;

/** The result of one regex match: the matcher positioned on it. */
public final class ActivityHelper {
    /**
     * The matcher is kept, not copied; further find calls would move it off this match.
     */
    public final Matcher matcher;

    public ActivityHelper(Matcher matcher) {
        this.matcher = matcher;
    }
}
