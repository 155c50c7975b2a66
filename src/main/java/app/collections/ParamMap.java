/*
 * Base for maps whose entries keep insertion order through a LinkedHashMap.
 */
package app.collections;

import java.util.LinkedHashMap;

public abstract class ParamMap {
    public final LinkedHashMap entries = new LinkedHashMap();
}
