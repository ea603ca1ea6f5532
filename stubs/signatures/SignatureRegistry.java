// Stands in for kotlin-reflect's SignatureEnhancementBuilder (internal): predefined signatures by "owner.name(params)return".
package signatures;

import java.util.LinkedHashMap;
import java.util.Map;

public class SignatureRegistry {
    public final Map signatures = new LinkedHashMap<>();
}
