package model;

import java.util.ArrayList;

/** A row of the subscription home's plan list. */
public interface SubHomeListener {
    void onRecycled();

    void onItemsChanged(ArrayList list);

    void bindItem(Integer position);
}
