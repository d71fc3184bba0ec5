/*
 * Observable filter model of an event holding a title, start and end Calendar, venue, host and
 * status. Each setter writes its field and notifies its fixed property id only when the value
 * differs, so listeners see one event per real change. copy builds a fresh instance that has no
 * listeners of its own and carries the same field values.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import data.Category;
import model.Host;
import entity.Market;
import util.ObjectUtils;

import java.util.Calendar;

public class EventDetail extends BaseObservable {
    private String title;
    private Calendar endDate;
    private Market venue;
    private Calendar startDate;
    private Host host;
    private Category status;

    /**
     * Shallow copy that assigns the fields directly and skips the setters, so no notification
     * fires. The copy shares the same Calendar, venue, host and status objects, so an in-place
     * change to a Calendar shows in both objects. Null input returns null.
     */
    public static EventDetail copy(EventDetail src) {
        if (src == null) {
            return null;
        }
        EventDetail dst = new EventDetail();
        dst.title = src.title;
        dst.startDate = src.startDate;
        dst.endDate = src.endDate;
        dst.venue = src.venue;
        dst.host = src.host;
        dst.status = src.status;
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

    public Host getHost() {
        return host;
    }

    public Category getStatus() {
        return status;
    }

    public void setTitle(String param_title) {
        // Title is checked with ObjectUtils.isEqual. The other setters skip only when the very same
        // reference is passed.
        if (!ObjectUtils.isEqual(title, param_title)) {
            title = param_title;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(Calendar param_endDate) {
        // Setting the same Calendar again after mutating it does not notify, because only the
        // reference is compared.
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

    public void setHost(Host param_host) {
        if (host != param_host) {
            host = param_host;
            notifyPropertyChanged(268);
        }
    }

    public void setStatus(Category param_status) {
        if (status != param_status) {
            status = param_status;
            notifyPropertyChanged(276);
        }
    }
}
