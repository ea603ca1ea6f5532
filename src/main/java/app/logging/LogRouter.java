/*
 * Routes log events to appenders according to rules built by configure. configure reuses appenders
 * by name, creates new ones by type, keeps only rules whose appender exists, publishes both
 * collections, and then broadcasts a local config intent. log sends a message event once to each
 * appender chosen by the matching rules and sends any other event to every appender. getSeverity
 * and getCallStackSeverity return the greatest severity granted by any rule whose key prefixes the
 * given string.
 */
package app.logging;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.appender.Appender;
import app.logging.appender.CloudAppender;
import app.logging.appender.ConsoleAppender;
import app.logging.context.AppContext;
import app.logging.model.AppenderConfig;
import app.logging.model.LogConfig;
import app.logging.model.LogEvent;
import app.logging.model.LoggerConfig;
import app.logging.model.MessageEvent;
import app.logging.model.Severity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class LogRouter {
    /**
     * Both fields are volatile and configure replaces them with new collections rather than
     * changing them in place, so readers see a fully built list or map.
     */
    public static volatile ArrayList rules = new ArrayList();
    public static volatile LinkedHashMap appenders = new LinkedHashMap();

    public static void log(LogEvent event) {
        if (event instanceof MessageEvent) {
            Iterator it = rules.iterator();
            LinkedHashMap linkedHashMap = appenders;
            // Collects appender names in a set, so an appender matched by several rules gets the
            // event only once; rules "app" and "app.net" pointing to the same appender send tag
            // "app.net.x" to it once.
            HashSet hashSet = new HashSet();
            while (it.hasNext()) {
                LogRule logRule = (LogRule) it.next();
                String str = ((MessageEvent) event).tag;
                // A message event must carry a tag; a null tag throws here.
                Intrinsics.checkNotNull(str);
                // The prefix match is case-sensitive, and an empty key matches every tag; the
                // event passes when its severity ordinal is not above the rule's.
                if (StringsKt.startsWith(str, logRule.key, false) && ((MessageEvent) event).severity.ordinal() <= logRule.severity.ordinal()) {
                    hashSet.add(logRule.appender.name);
                }
            }
            Iterator it2 = hashSet.iterator();
            while (it2.hasNext()) {
                Appender appender = (Appender) linkedHashMap.get((String) it2.next());
                // A name with no appender in the map is skipped.
                if (appender != null) {
                    appender.push(event);
                }
            }
            return;
        }
        // Non-message events, such as crash reports, skip the rules and go to every appender.
        Iterator it3 = appenders.entrySet().iterator();
        while (it3.hasNext()) {
            Map.Entry entry = (Map.Entry) it3.next();
            ((Appender) entry.getValue()).push(event);
        }
    }

    public static Severity getCallStackSeverity(String key) {
        Severity severity = Severity.Off;
        Iterator it = rules.iterator();
        while (it.hasNext()) {
            LogRule logRule = (LogRule) it.next();
            // Starts at Off and keeps the matching rule's call-stack severity with the greatest
            // ordinal; with no matching rule the result stays Off.
            if (StringsKt.startsWith(key, logRule.key, false) && logRule.callStackSeverity.ordinal() > severity.ordinal()) {
                severity = logRule.callStackSeverity;
            }
        }
        return severity;
    }

    public static Severity getSeverity(String str) {
        Severity severity = Severity.Off;
        Iterator it = rules.iterator();
        while (it.hasNext()) {
            LogRule logRule = (LogRule) it.next();
            if (StringsKt.startsWith(str, logRule.key, false) && logRule.severity.ordinal() > severity.ordinal()) {
                severity = logRule.severity;
            }
        }
        return severity;
    }

    public static void configure(LogConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (AppenderConfig appenderConfig : config.appenders) {
            // An existing appender with the same name keeps its instance and only takes the new
            // config.
            Appender appender = (Appender) appenders.get(appenderConfig.name);
            if (appender != null) {
                appender.update(appenderConfig.config);
            } else {
                String type = appenderConfig.type;
                String name = appenderConfig.name;
                Map map = appenderConfig.config;
                Intrinsics.checkNotNullParameter(type, "type");
                Intrinsics.checkNotNullParameter(name, "name");
                // The type's hash picks the branch and equals confirms it: "ConsoleAppender"
                // builds a ConsoleAppender, and "SBCloudAppender" or "SLCloudAppender" build a
                // CloudAppender.
                int iHashCode = type.hashCode();
                if (iHashCode != -878823522) {
                    if (iHashCode != 1148532931 ? iHashCode == 1909151885 && type.equals("SBCloudAppender") : type.equals("SLCloudAppender")) {
                        appender = new CloudAppender(name, map);
                    } else {
                        appender = null;
                    }
                } else if (type.equals("ConsoleAppender")) {
                    appender = new ConsoleAppender(name, map);
                } else {
                    appender = null;
                }
                // Unknown types produce no appender and are left out of the new map.
                if (appender == null) {
                    continue;
                }
            }
            // The map is built fresh, so appenders not named in this config are dropped.
            linkedHashMap.put(appenderConfig.name, appender);
        }
        ArrayList arrayList = new ArrayList();
        for (LoggerConfig ruleConfig : config.loggers) {
            // A logger whose appenderRef names no appender in the new map yields no rule.
            Appender appender = (Appender) linkedHashMap.get(ruleConfig.appenderRef);
            if (appender != null) {
                arrayList.add(new LogRule(ruleConfig.name, ruleConfig.severity, ruleConfig.callStackSeverity, appender));
            }
        }
        // Both collections are fully built before either field is replaced.
        appenders = linkedHashMap;
        rules = arrayList;
        AppContext appContext = AppContext.INSTANCE;
        Context contextA = AppContext.getContext();
        // AppContext must already hold a context; otherwise this throws after the new appenders
        // and rules are already in place.
        Intrinsics.checkNotNull(contextA);
        // LocalBroadcastManager delivers this config action only within the app.
        LocalBroadcastManager.getInstance(contextA).sendBroadcast(new Intent("io.shipbook.ShipBookSDK.config"));
    }
}
