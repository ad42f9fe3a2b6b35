package tv.master.video.model;

import java.io.Serializable;

/**
 * Serializable holder for one line option. Callers read and write its fields directly.
 */
public class LineModel implements Serializable {
    public String title;
    public int sort;
    public String lineHls;
    public String lineMp4;
    public int priority;
}
