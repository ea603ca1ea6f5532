// Stand-in for the Kochava SDK's job parameters interface (library internal named by the tree).
package ae;

public interface JobParameters {
}
