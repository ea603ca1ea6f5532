// Stand-in for a merged library's log sink interface (obfuscated vk.i_2), named as the type of Diagnostics.logger.
package vk;

public interface i_2 {
}
