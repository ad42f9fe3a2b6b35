/*
 * List item with code 7 that carries the series given at construction.
 */
package tv.master.course.message;

import tv.master.jce.YaoGuo.SeriesInfo;

public class SeriesDetailEvent extends ListItem {
    public SeriesInfo series;

    public SeriesDetailEvent(SeriesInfo series) {
        super(7);

        this.series = series;
    }
}
