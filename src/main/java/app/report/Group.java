/*
 * A labelled container that collects GroupItem children in the order they are added.
 */
package app.report;

import java.util.ArrayList;
import java.util.List;

public class Group {

    private String label;
    private List<GroupItem> children = new ArrayList<>();

    public void addChild(GroupItem child) {
        children.add(child);
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
