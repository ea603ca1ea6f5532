// Stand-in for the Kochava SDK's listener of data-change events (library internal named by the tree).
package bf;

import ie.ChangeEvent;

public interface JobEventListener {
    void onEvent(ChangeEvent event);
}
