/*
 * Observable filter model with a title, start and end Calendar and a host, and no venue. Setters
 * call notifyPropertyChanged with the same ids that the matching setters in the sibling classes
 * use, and only when the value changes.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import model.Host;
import util.ObjectUtils;

import java.util.Calendar;

public class ReportSchedule extends BaseObservable {
    private String title;
    private Calendar endDate;
    private Calendar startDate;
    private Host host;

    /**
     * Returns null for null input. Otherwise it copies the four references directly, sharing both
     * Calendars and the host with the source and firing no notification.
     */
    public static ReportSchedule copy(ReportSchedule src) {
        if (src == null) {
            return null;
        }
        ReportSchedule dst = new ReportSchedule();
        dst.title = src.title;
        dst.endDate = src.endDate;
        dst.startDate = src.startDate;
        dst.host = src.host;
        return dst;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Calendar getEndDate() {
        return endDate;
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

    public void setStartDate(Calendar param_startDate) {
        if (startDate != param_startDate) {
            startDate = param_startDate;
            notifyPropertyChanged(235);
        }
    }

    public void setEndDate(Calendar param_endDate) {
        // The end date is stored whatever its relation to the start date, since nothing here
        // orders the two.
        if (endDate != param_endDate) {
            endDate = param_endDate;
            notifyPropertyChanged(70);
        }
    }

    public void setHost(Host param_host) {
        if (host != param_host) {
            host = param_host;
            notifyPropertyChanged(268);
        }
    }
}
