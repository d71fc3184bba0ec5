/*
 * Observable filter model of a plan record holding a title, start and end Calendar, venue, a
 * Division stored as recurrence, and a host. Each setter writes its field and notifies its fixed
 * property id only on change, so listeners see one event per real update. copy duplicates all six
 * fields without notifying.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import model.Division;
import model.Host;
import entity.Market;
import util.ObjectUtils;

import java.util.Calendar;

public class PlanRecord extends BaseObservable {
    private String title;
    private Calendar endDate;
    private Market venue;
    private Division recurrence;
    private Calendar startDate;
    private Host host;

    /**
     * Shallow copy: the new object refers to the same Calendar, Market, Division and Host objects,
     * so a mutable date changed in place changes for both. Null input returns null.
     */
    public static PlanRecord copy(PlanRecord src) {
        if (src == null) {
            return null;
        }
        PlanRecord dst = new PlanRecord();
        dst.title = src.title;
        dst.startDate = src.startDate;
        dst.endDate = src.endDate;
        dst.venue = src.venue;
        dst.recurrence = src.recurrence;
        dst.host = src.host;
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

    public Division getRecurrence() {
        return recurrence;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Host getHost() {
        return host;
    }

    public void setTitle(String param_title) {
        // Title uses ObjectUtils.isEqual. It is the only setter here not relying on reference
        // identity.
        if (!ObjectUtils.isEqual(title, param_title)) {
            title = param_title;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(Calendar param_endDate) {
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

    public void setRecurrence(Division param_recurrence) {
        // The test is on identity, so passing null when a value is stored counts as a change and
        // notifies id 149. Passing null when the field is already null does not notify.
        if (recurrence != param_recurrence) {
            recurrence = param_recurrence;
            notifyPropertyChanged(149);
        }
    }

    public void setStartDate(Calendar param_startDate) {
        if (startDate != param_startDate) {
            startDate = param_startDate;
            notifyPropertyChanged(235);
        }
    }

    public void setHost(Host param_host) {
        // Host reports id 268, the same id that the host setters of the other classes in this
        // package use.
        if (host != param_host) {
            host = param_host;
            notifyPropertyChanged(268);
        }
    }
}
