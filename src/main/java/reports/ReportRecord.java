/*
 * Parses a report's JSON text into key, content and extra, and keeps the text itself so toString
 * returns it unchanged.
 */
package reports;

import org.json.JSONException;
import org.json.JSONObject;

/** A crash/analysis report read back from its JSON text. */
public final class ReportRecord {
    public final String key;
    public final String content;
    public final String extra;
    private final String json;

    public ReportRecord(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.json = json;
        // Falls back to null when a key is absent; malformed text throws JSONException from the
        // constructor.
        this.key = object.optString("key", null);
        this.content = object.optString("content", null);
        this.extra = object.optString("extra", null);
    }

    @Override
    public String toString() {
        return json;
    }
}
