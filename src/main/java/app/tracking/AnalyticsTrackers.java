/*
 * Creates one shared tracker when the class first loads, passing the application context twice to
 * TextTranslations.createTracker.
 */
package app.tracking;

import appcontext.AppContextProvider;

import text.TextTranslations;

import tracker.TrackerContext;
import tracker.TrackerHandle;

public abstract class AnalyticsTrackers {
    public static final TrackerHandle tracker;

    static {
        TrackerContext context = AppContextProvider.get();
        tracker = TextTranslations.createTracker(context, context, "Tracker", "SamsungUtil");
    }
}
