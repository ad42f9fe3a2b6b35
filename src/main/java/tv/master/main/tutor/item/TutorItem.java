package tv.master.main.tutor.item;

/**
 * A row of the tutor lists; type picks the adapter that draws it.
 */
public class TutorItem {
    public int type;
}
