/*
 * Holds the ordered training-action items for the management grid, ending with an add placeholder
 * once reset has run. reset rebuilds it from a selected list, insertAction adds before the
 * placeholder, and move, swap and remove reorder it in place.
 */
package tv.master.course.courseManage.detect_manage;

import java.util.ArrayList;
import java.util.Collections;

import tv.master.jce.YaoGuo.TrainingAction;

public class DetectItemList {
    ArrayList<DetectItem> items = new ArrayList<>();

    DetectItemList() {
    }

    public int size() {
        return items.size();
    }

    void reset(ArrayList<TrainingAction> selected) {
        items.clear();
        if (selected != null) {
            for (int i = 0; i < selected.size(); i++) {
                // Real items are numbered from 1; the placeholder created below gets 0.
                items.add(new DetectItem(i + 1, selected.get(i)));
            }
        }
        items.add(createAddPlaceholder());
    }

    // inserted before the trailing "add" placeholder
    void insertAction(TrainingAction action) {
        // The index is the size before inserting, which counts the placeholder: with two actions
        // plus placeholder, size is 3, so the new item goes to position 2 with index 3.
        items.add(items.size() - 1, new DetectItem(items.size(), action));
    }

    private DetectItem createAddPlaceholder() {
        TrainingAction placeholder = new TrainingAction();
        placeholder.name = "add";
        return new DetectItem(0, placeholder);
    }

    public DetectItem getItem(int position) {
        if (position < 0 || position >= size()) {
            throw new IndexOutOfBoundsException("index = " + position);
        }

        return items.get(position);
    }

    void moveItem(int from, int to) {
        if (from == to) {
            return;
        }

        final DetectItem item = items.remove(from);
        items.add(to, item);
    }

    void swapItems(int position1, int position2) {
        if (position1 == position2) {
            return;
        }

        Collections.swap(items, position2, position1);
    }

    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
    }
}
