/*
 * Observable filter model with a title, start and end Calendar and a venue, the same fields as
 * EventDetail without host or status. Each setter calls notifyPropertyChanged only when the stored
 * value changes. Title is compared by ObjectUtils.isEqual and the other fields by reference.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import entity.Market;
import util.ObjectUtils;

import java.util.Calendar;

public class EventSlot extends BaseObservable {
    private String title;
    private Calendar endDate;
    private Market venue;
    private Calendar startDate;

    /**
     * Shallow copy that writes the fields directly, so neither object notifies. Both objects refer
     * to the same Calendar and venue objects.
     */
    public static EventSlot copy(EventSlot src) {
        if (src == null) {
            return null;
        }
        EventSlot dst = new EventSlot();
        dst.title = src.title;
        dst.startDate = src.startDate;
        dst.endDate = src.endDate;
        dst.venue = src.venue;
        return dst;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Market getVenue() {
        return venue;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setTitle(String param_title) {
        if (!ObjectUtils.isEqual(title, param_title)) {
            title = param_title;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(Calendar param_endDate) {
        // If the stored Calendar is edited in place and then passed back to setEndDate as the same
        // object, no notification is sent.
        if (endDate != param_endDate) {
            endDate = param_endDate;
            notifyPropertyChanged(70);
        }
    }

    public void setVenue(Market param_venue) {
        if (venue != param_venue) {
            venue = param_venue;
            notifyPropertyChanged(125);
        }
    }

    public void setStartDate(Calendar param_startDate) {
        if (startDate != param_startDate) {
            startDate = param_startDate;
            notifyPropertyChanged(235);
        }
    }
}
