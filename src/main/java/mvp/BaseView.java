package mvp;

import java.util.HashMap;

/**
 * A screen that a presenter sets up: views, fonts, then translated texts.
 */
public interface BaseView {
    void setupViews();

    void setupFonts();

    void setupTranslations();

    /** Screens that keep their presenter take it here. */
    default void setPresenter(Object presenter) {
    }

    /** Screens that report analytics events take them here. */
    default void logEvent(String name, HashMap<String, Object> params, String step, double value) {
    }
}
