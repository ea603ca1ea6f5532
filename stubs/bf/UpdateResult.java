// Stand-in for the Kochava tracker's push-update result (library internal named by the tree).
package bf;

public class UpdateResult {
}
