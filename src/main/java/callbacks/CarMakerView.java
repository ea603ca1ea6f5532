package callbacks;

/** The car maker picker, as its list adapter knows it. */
public interface CarMakerView {
}
