package dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import settings.LocaleManager;

/** Dates and times of scheduled orders as the checkout shows them. */
public final class DateFormatter {
    private DateFormatter() {
    }

    private static Locale locale() {
        return new Locale(LocaleManager.getInstance().getLanguage().substring(0, 2));
    }

    /** "yyyy-MM-dd HH:mm[:ss]" as "EEE, d MMM yyyy h:mm a"; the text as it is when it does not parse. */
    public static String formatSchedule(String dateTime) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.ENGLISH).parse(dateTime);
                return new SimpleDateFormat("EEE, d MMM yyyy h:mm a", locale()).format(date);
            } catch (ParseException e) {
                // next pattern
            }
        }
        return dateTime;
    }

    /** The day of the date (today when null), e.g. "Sun, 20 Dec". */
    public static String formatDay(Date date) {
        return new SimpleDateFormat("EEE, d MMM", locale()).format(date == null ? new Date() : date);
    }

    /** The time of the date, e.g. "2:30 PM". */
    public static String formatTime(Date date) {
        return new SimpleDateFormat("h:mm a", locale()).format(date == null ? new Date() : date);
    }
}
