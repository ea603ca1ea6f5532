package app.core;

/** Stand-in for an R8-merged library interface that app.logging.BaseHttpStack implements (no members called). */
public interface Service {
}
