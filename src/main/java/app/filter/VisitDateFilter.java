/*
 * Observable from/to date and region filter for binding. Each setter fires its numeric id only
 * when the stored reference actually changes. The static copy gives a new filter that shares those
 * same references.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import entity.Market;

import java.util.Calendar;

public class VisitDateFilter extends BaseObservable{
    private Calendar toDate;
    private Calendar fromDate;
    private Market region;

    /**
     * The copy is shallow, so both filters see later in-place Calendar edits. No notifications are
     * raised, and a null source returns null.
     */
    public static VisitDateFilter copy(VisitDateFilter source) {
        if(source == null) return null;
        VisitDateFilter destination = new VisitDateFilter();
        destination.toDate = source.toDate;
        destination.fromDate = source.fromDate;
        destination.region = source.region;
        return destination;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public Market getRegion() {
        return region;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public void setFromDate(Calendar fromDate) {
        // Set a new Calendar instance, rather than mutating the current one, for observers to
        // receive id 70.
        if(this.fromDate != fromDate) {
            this.fromDate = fromDate;
            notifyPropertyChanged(70);
        }
    }


    public void setRegion(Market region) {
        if(this.region != region){
            this.region = region;
            notifyPropertyChanged(125);
        }
    }

    public void setToDate(Calendar toDate) {
        if(this.toDate != toDate){
            this.toDate = toDate;
            notifyPropertyChanged(235);
        }
    }
}
