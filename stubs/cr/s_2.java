package cr;

/** Stand-in for an obfuscated library type that TaggedResponseCallback names (no public counterpart). */
public class s_2 {
}
