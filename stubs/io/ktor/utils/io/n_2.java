// Stands in for a ktor-io byte channel internal (obfuscated) that a channel reader is made on.
package io.ktor.utils.io;

public final class n_2 {
}
