package cards;

/** What a saved-card confirmation reports to. */
public interface CardSelectionCallback {
}
