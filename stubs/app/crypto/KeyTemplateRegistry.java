// Stand-in for Tink's registry map of named key templates (package-private in Tink); key managers fill it when registered.
package app.crypto;

import com.google.crypto.tink.KeyTemplate;
import java.util.HashMap;
import java.util.Map;

public final class KeyTemplateRegistry {
    public static final Map<String, KeyTemplate> keyTemplates = new HashMap<>();

    private KeyTemplateRegistry() {
    }
}
