// Stands in for Ktor's HttpClientPlugin as installed on the ClientCore stand-in (Ktor's own takes an HttpClient,
// whose config is internal): the plugin's key, its prepared instance and its install.
package plugins;

import client.ClientCore;
import io.ktor.util.AttributeKey;
import kotlin.jvm.functions.Function1;

public interface ClientPlugin {
    AttributeKey<Object> getKey();

    Object prepare(Function1<Object, Object> configure);

    void install(Object plugin, ClientCore scope);
}
