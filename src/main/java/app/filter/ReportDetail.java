/*
 * Observable filter model of a report holding a title, start and end Calendar, venue, and a
 * Classification stored in the field named host. Setters notify data-binding listeners only when
 * the value changes. Title is compared via ObjectUtils.isEqual and the rest by reference.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import model.Classification;
import entity.Market;
import util.ObjectUtils;

import java.util.Calendar;

public class ReportDetail extends BaseObservable {
    private String title;
    private Calendar endDate;
    private Classification host;
    private Market venue;
    private Calendar startDate;

    /**
     * Shallow copy made through the fields, not the setters, so nothing notifies. The Calendars
     * and the Classification are shared with the source.
     */
    public static ReportDetail copy(ReportDetail src) {
        if (src == null) {
            return null;
        }
        ReportDetail dst = new ReportDetail();
        dst.title = src.title;
        dst.venue = src.venue;
        dst.startDate = src.startDate;
        dst.endDate = src.endDate;
        dst.host = src.host;
        return dst;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Classification getHost() {
        return host;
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
        if (endDate != param_endDate) {
            endDate = param_endDate;
            notifyPropertyChanged(70);
        }
    }

    /**
     * Unlike the Host-typed setHost in the other classes here, this setter takes a Classification
     * and reports id 98 rather than 268.
     */
    public void setHost(Classification param_host) {
        if (host != param_host) {
            host = param_host;
            notifyPropertyChanged(98);
        }
    }

    public void setVenue(Market param_venue) {
        if (venue != param_venue) {
            venue = param_venue;
            notifyPropertyChanged(125);
        }
    }

    public void setStartDate(Calendar param_startDate) {
        // The comparison is by reference, so setting again a Calendar that was edited in place
        // raises nothing.
        if (startDate != param_startDate) {
            startDate = param_startDate;
            notifyPropertyChanged(235);
        }
    }
}
