package callbacks;

/** The car colour picker, as its list adapter knows it. */
public interface ColorView {
}
