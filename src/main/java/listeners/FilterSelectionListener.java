package listeners;

/** Owner of a filter option list; the list's row taps (app/ui/ItemClickListener) come back to it. */
public interface FilterSelectionListener {
}
