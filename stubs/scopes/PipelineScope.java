// Stands in for Ktor's HttpClient as a plugin's install scope (its pipelines' phase lists are private): the request,
// send (receive), response and call pipelines in Ktor's phase order, and the plugins installed by key.
package scopes;

import java.util.HashMap;
import java.util.Map;

import app.request.CallPhases;
import app.request.RequestPhases;
import app.response.ReceivePhases;
import app.response.ResponsePhases;
import pipeline.PhaseRegistry;
import pluginkeys.PluginKey;

public class PipelineScope {
    public final PhaseRegistry requestPhases = new PhaseRegistry(RequestPhases.setup, RequestPhases.transform,
            RequestPhases.send, RequestPhases.receive);
    public final PhaseRegistry receivePhases = new PhaseRegistry(ReceivePhases.beforeSendPhase,
            ReceivePhases.beforeReceivePhase);
    public final PhaseRegistry responsePhases = new PhaseRegistry(ResponsePhases.responsePhase,
            ResponsePhases.responseComplete);
    public final PhaseRegistry callPhases = new PhaseRegistry(CallPhases.callPhase);
    public final Map<PluginKey, Object> plugins = new HashMap<>();
}
