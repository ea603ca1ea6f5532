package mvp;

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
}
