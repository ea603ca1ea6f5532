// Stands in for Ktor's HttpPlainText config as the tree names it (charsets, their quality,
// the request charset, the response fallback charset).
package app.plugins;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class SensorSnapshot {
    public final Set names = new LinkedHashSet<>();
    public final Map headers = new LinkedHashMap<>();
    public Charset charset;
    public Charset fallbackCharset = Charset.forName("UTF-8");
}
