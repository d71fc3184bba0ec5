/*
 * Observable filter model holding a title, a single due date, a venue and a host, with a static
 * copy. Setters notify bound listeners with their property id only on change. Title is compared
 * through ObjectUtils.isEqual and the other fields by reference.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import model.Host;
import entity.Market;
import util.ObjectUtils;

import java.util.Calendar;

public class EventSchedule extends BaseObservable {
    private String title;
    private Calendar dueDate;
    private Market venue;
    private Host host;

    /**
     * Returns null for null input. Otherwise it copies the field references without calling the
     * setters, so the new object shares the due-date Calendar and fires nothing.
     */
    public static EventSchedule copy(EventSchedule src) {
        if (src == null) {
            return null;
        }
        EventSchedule dst = new EventSchedule();
        dst.title = src.title;
        dst.dueDate = src.dueDate;
        dst.venue = src.venue;
        dst.host = src.host;
        return dst;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getDueDate() {
        return dueDate;
    }

    public Market getVenue() {
        return venue;
    }

    public Host getHost() {
        return host;
    }

    public void setTitle(String param_title) {
        if (!ObjectUtils.isEqual(title, param_title)) {
            title = param_title;
            notifyPropertyChanged(7);
        }
    }

    public void setDueDate(Calendar param_dueDate) {
        if (dueDate != param_dueDate) {
            dueDate = param_dueDate;
            notifyPropertyChanged(26);
        }
    }

    public void setVenue(Market param_venue) {
        if (venue != param_venue) {
            venue = param_venue;
            notifyPropertyChanged(125);
        }
    }

    public void setHost(Host param_host) {
        if (host != param_host) {
            host = param_host;
            notifyPropertyChanged(268);
        }
    }
}
