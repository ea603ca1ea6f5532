package elvetro;

/** The presenter of the curbside (Elvetro) car screen. */
public interface ElvetroPresenterContract {
}
