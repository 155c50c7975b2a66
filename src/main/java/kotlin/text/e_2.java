/*
 * Presents the groups of a regex match as a list of strings, where index 0 is the whole match and
 * each later index is a capturing group, read from the java.util.regex.Matcher in the wrapped
 * match result on every call.
 */
package kotlin.text;

import java.util.regex.Matcher;

import kotlin.collections.AbstractList;

import regex.ActivityHelper;

public final class e_2 extends AbstractList {

    public final ActivityHelper matchResult;

    public e_2(ActivityHelper matchResult) {
        this.matchResult = matchResult;
    }

    @Override
    public final boolean contains(Object obj) {
        // Elements can only be strings, so any other type is rejected before the inherited search
        // runs.
        if (obj instanceof String) {
            return super.contains((String) obj);
        }
        return false;
    }

    @Override
    public final int indexOf(Object obj) {
        return !(obj instanceof String) ? -1 : super.indexOf((String) obj);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return !(obj instanceof String) ? -1 : super.lastIndexOf((String) obj);
    }

    // one entry per capturing group plus the whole match
    @Override
    public final int getSize() {
        return ((Matcher) matchResult.matcher).groupCount() + 1;
    }

    @Override
    public final Object get(int index) {
        String group = ((Matcher) matchResult.matcher).group(index);
        // Matcher returns null for a group that took no part in the match, and that group is
        // reported as an empty string, so contains and indexOf can't tell it from a group that
        // matched nothing.
        return group == null ? "" : group;
    }
}
