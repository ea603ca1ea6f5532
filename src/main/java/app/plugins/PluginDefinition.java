/*
 * One class stands for nine plugin kinds, chosen by the int kind: 0 ObservableContent, 1 Request,
 * 2 Receive, 3 Transform, 4 Validation, 5 Content, 6 Auth, 7 HttpSend, and any other value Retry.
 * create builds the plugin, mostly by running the configure callback on a builder and copying its
 * fields out. getKey returns that plugin's key. install wires the plugin's hooks into the scope's
 * phase registries, first inserting a new phase where a kind needs one, and lets throwables leave
 * unwrapped through rethrow.
 */
package app.plugins;

import java.util.List;

import app.request.CallPhases;
import app.request.RequestPhases;

import app.response.ReceivePhases;
import app.response.ResponsePhases;

import auth.AuthBuilder;
import auth.AuthPlugin;

import collections.ListUtils;

import colors.ColorUtils;

import app.payment.AnnotationDescriptorBuilder;

import exceptions.PhaseException;

import functions.DispatchTarget;
import functions.RetryCondition;

import hooks.ClientHook;

import httpsend.ConfigHook;
import httpsend.HttpSendBuilder;
import httpsend.HttpSendConfig;
import httpsend.HttpSendPlugin;
import httpsend.TimeHook;

import json.JsonHandler;

import keys.PhaseKey;

import lists.ListIndices;

import pipeline.KeyedPhase;
import pipeline.PhaseEntry;
import pipeline.PhaseRegistry;
import pipeline.ReferencePhase;

import pluginkeys.PluginKey;

import retry.RetryHandler;
import retry.RetryPlugin;

import scopes.PipelineScope;
import scopes.ScopeAction;
import scopes.ScopeHandler;

@SuppressWarnings("unchecked")
public final class PluginDefinition
    implements PluginType {

  /**
   * The one-argument constructor stores the value as given, so a value like 12 or -1 reaches the
   * default branches and acts as the retry kind, whereas the two-argument constructor turns it
   * into 0.
   */
  public int kind;

  public PluginDefinition(int channelType) {
    this.kind = channelType;
  }

  // kinds outside 1..8 fall back to kind 0
  public PluginDefinition(int channelType, int ignored) {
    this(channelType >= 1 && channelType <= 8 ? channelType : 0);
  }

  @Override
  public void install(final Object plugin, final PipelineScope scope) {
    try {
      switch (kind) {
        case 0: {
          final PhaseKey observableContent = new PhaseKey("ObservableContent", 1);
          final PhaseKey transform = RequestPhases.transform;
          final PhaseRegistry requestPhases = scope.requestPhases;
          // insert the phase after the transform phase and after any phases already placed after it
          if (!requestPhases.hasPhase(observableContent)) {
            // A missing transform phase is an error, since there is nothing to place the new phase
            // after.
            int index = requestPhases.findPhaseIndex(transform);
            if (index == -1) {
              throw new PhaseException("Phase " + transform + " was not registered for this pipeline", 1);
            }
            int next = index + 1;
            List phases = requestPhases.phases;
            int last = ListIndices.lastIndex(phases);
            // The scan stops at the first item that is not a PhaseEntry or has no relation. An
            // entry placed after transform by a ReferencePhase moves the insertion point past it,
            // while other relations are stepped over. Example: [setup, transform, X after
            // transform, Y keyed, Z after transform] ends with index 4, so the new phase lands at
            // 5, after Z.
            if (next <= last) {
              while (true) {
                Object item = phases.get(next);
                PhaseEntry entry;
                if (item instanceof PhaseEntry) {
                  entry = (PhaseEntry) item;
                } else {
                  entry = null;
                }
                if (entry == null) {
                  break;
                }
                JsonHandler relation = entry.relation;
                if (relation == null) {
                  break;
                }
                ReferencePhase after;
                if (relation instanceof ReferencePhase) {
                  after = (ReferencePhase) relation;
                } else {
                  after = null;
                }
                if (after != null) {
                  PhaseKey reference = after.reference;
                  if (reference != null && reference.equals(transform)) {
                    index = next;
                  }
                }
                // Stops once the last item is checked, so next never runs past the list.
                if (next == last) {
                  break;
                }
                next++;
              }
            }
            phases.add(index + 1, new PhaseEntry(observableContent, new ReferencePhase(transform)));
          }
          // The interceptors are added whether or not the phase was just inserted, so the hooks
          // still go on when an earlier install already created the phase.
          requestPhases.addInterceptor(observableContent, new ObservableHook(0, null));
          scope.responsePhases.addInterceptor(ResponsePhases.responsePhase, new ObservableHook(1, null));
          return;
        }
        case 1: {
          final RequestPlugin self = (RequestPlugin) plugin;
          scope.requestPhases.addInterceptor(RequestPhases.send, new PluginHook(self, null, 0));
          return;
        }
        case 2: {
          final ReceivePlugin self = (ReceivePlugin) plugin;
          // Receive registers three ResponseHooks, given 0, 1 and 2: one on send, one on the
          // BeforeReceive phase and one in the content plugin.
          scope.requestPhases.addInterceptor(RequestPhases.send, new ResponseHook(self, null, 0));
          final PhaseKey beforeReceive = new PhaseKey("BeforeReceive", 1);
          final PhaseKey reference = ReceivePhases.beforeReceivePhase;
          final PhaseRegistry receivePhases = scope.receivePhases;
          // insert the phase right before the reference phase
          if (!receivePhases.hasPhase(beforeReceive)) {
            int index = receivePhases.findPhaseIndex(reference);
            if (index == -1) {
              throw new PhaseException("Phase " + reference + " was not registered for this pipeline", 1);
            }
            // The new entry takes the reference's old index and pushes the reference down one
            // place: a reference at 2 leaves BeforeReceive at 2 and the reference at 3.
            PhaseEntry entry = new PhaseEntry(beforeReceive, new KeyedPhase(reference));
            receivePhases.phases.add(index, entry);
          }
          receivePhases.addInterceptor(beforeReceive, new ResponseHook(self, null, 1));
          PluginDefinition contentDefinition = ContentPlugin.definition;
          // The result of PluginRegistry.find for this scope is cast to ContentPlugin, so it must
          // be one here or the cast throws.
          ContentPlugin content = (ContentPlugin) PluginRegistry.find(scope);
          content.interceptors.add(new ResponseHook(self, null, 2));
          return;
        }
        case 3: {
          final TransformPlugin self = (TransformPlugin) plugin;
          scope.requestPhases.addInterceptor(RequestPhases.transform, new TransformHook(self, null, 0));
          scope.receivePhases.addInterceptor(ReceivePhases.beforeSendPhase.key(), new TransformHook(self, null, 1));
          return;
        }
        case 4: {
          scope.requestPhases.addInterceptor(RequestPhases.send, new ScopeHandler(scope, null, 1));
          return;
        }
        case 5: {
          final ContentPlugin self = (ContentPlugin) plugin;
          scope.requestPhases.addInterceptor(RequestPhases.receive, new ClientHook(self, scope, null, 2));
          return;
        }
        case 6: {
          final AuthPlugin self = (AuthPlugin) plugin;
          scope.requestPhases.addInterceptor(RequestPhases.setup.key(), new PluginHook(self, null, 1));
          scope.receivePhases.addInterceptor(ReceivePhases.beforeSendPhase.key(), new ScopeAction(self, null, 2));
          return;
        }
        case 7: {
          final HttpSendPlugin self = (HttpSendPlugin) plugin;
          PluginDefinition definition = HttpSendPlugin.definition;
          scope.callPhases.addInterceptor(CallPhases.callPhase, new PluginHook(self, null, 2));
          final PhaseRegistry responsePhases = scope.responsePhases;
          responsePhases.addInterceptor(ResponsePhases.responseComplete, new ConfigHook(self, null));
          scope.receivePhases.addInterceptor(ReceivePhases.beforeReceivePhase, new ScopeAction(self, null, 3));
          // Only when the config's getBody is true does HttpSend also add a RetryHandler on the
          // response phase, built from a RetryPlugin around a TimeHook.
          boolean bl = self.config.getBody();
          if (bl) {
            final TimeHook timeHook = new TimeHook(self, null);
            final RetryPlugin retryPlugin = new RetryPlugin(timeHook, null);
            responsePhases.addInterceptor(ResponsePhases.responsePhase, new RetryHandler(retryPlugin, scope, null));
          }
          return;
        }
        default: {
          final RetryPlugin self = (RetryPlugin) plugin;
          scope.responsePhases.addInterceptor(ResponsePhases.responsePhase, new RetryHandler(self, scope, null));
          return;
        }
      }
    } catch (Throwable thrown) {
      // rethrow has a return type only so that this line can use throw, which tells the compiler
      // the method ends here.
      throw rethrow(thrown);
    }
  }

  @Override
  public Object create(final DispatchTarget configure) {
    // configure must be non-null for kinds 2, 3, 5, 6, 7 and the default, since those branches
    // invoke it at once.
    switch (kind) {
      case 0: return new ObservableContentPlugin();
      // The Request plugin keeps the configure callback itself instead of running it on a builder
      // here.
      case 1: return new RequestPlugin(configure);
      case 2: {
        final ReceiveBuilder builder = new ReceiveBuilder();
        configure.invoke(builder);
        final Object plugin = ReceivePlugin.definition;
        return new ReceivePlugin(builder.expectSuccess, ListUtils.toList(builder.validators),
            ListUtils.toList(builder.exceptionHandlers));
      }
      case 3: {
        final SensorSnapshot builder = new SensorSnapshot();
        configure.invoke(builder);
        final Object plugin = TransformPlugin.definition;
        return new TransformPlugin(builder.names, builder.headers,
            builder.charset, builder.fallbackCharset);
      }
      case 4: return new ValidationPlugin();
      case 5: {
        final ColorUtils builder = new ColorUtils();
        configure.invoke(builder);
        final Object plugin = ContentPlugin.definition;
        return new ContentPlugin(builder.size);
      }
      case 6: {
        final AuthBuilder builder = new AuthBuilder();
        configure.invoke(builder);
        final Object plugin = AuthPlugin.definition;
        return new AuthPlugin(builder.list, builder.set);
      }
      case 7: {
        final HttpSendBuilder builder = new HttpSendBuilder();
        configure.invoke(builder);
        final Object plugin = HttpSendPlugin.definition;
        final HttpSendConfig config = new HttpSendConfig();
        return new HttpSendPlugin(config, builder.strategy, builder.handlers);
      }
      default: {
        final AnnotationDescriptorBuilder builder = new AnnotationDescriptorBuilder(5);
        configure.invoke(builder);
        final Object plugin = RetryPlugin.key;
        return new RetryPlugin((RetryCondition) builder.primary, (DispatchTarget) builder.secondary);
      }
    }
  }

  @Override
  public PluginKey getKey() {
    switch (kind) {
      case 0: return ObservableContentPlugin.key;
      case 1: return RequestPlugin.key;
      case 2: return ReceivePlugin.key;
      case 3: return TransformPlugin.key;
      case 4: return ValidationPlugin.key;
      case 5: return ContentPlugin.key;
      case 6: return AuthPlugin.key;
      case 7: return HttpSendPlugin.key;
      default: return RetryPlugin.key;
    }
  }

  /**
   * The cast to the erased type parameter T is unchecked, so any Throwable, checked or not, is
   * thrown as is without wrapping, and the method never returns.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
