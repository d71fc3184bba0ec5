/*
 * Observable filter model of a plan holding a title, start and end Calendar, venue and organizer.
 * Setters keep listeners in step by calling notifyPropertyChanged only when the new value differs
 * from the stored one. copy produces a duplicate that has no listeners yet.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import entity.Market;
import model.Organizer;
import util.ObjectUtils;

import java.util.Calendar;

public class PlanDetail extends BaseObservable {
    private String title;
    private Calendar endDate;
    private Market venue;
    private Organizer organizer;
    private Calendar startDate;

    /**
     * Copies the five field references without using the setters, so the result shares every
     * Calendar with the source. If the original must stay unchanged, replace a date rather than
     * mutate it.
     */
    public static PlanDetail copy(PlanDetail src) {
        if (src == null) {
            return null;
        }
        PlanDetail dst = new PlanDetail();
        dst.title = src.title;
        dst.startDate = src.startDate;
        dst.endDate = src.endDate;
        dst.venue = src.venue;
        dst.organizer = src.organizer;
        return dst;
    }

    public String getTitle() {
        return title;
    }

    public Organizer getOrganizer() {
        return organizer;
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
        // Title alone uses ObjectUtils.isEqual rather than identity.
        if (!ObjectUtils.isEqual(title, param_title)) {
            title = param_title;
            notifyPropertyChanged(7);
        }
    }

    public void setOrganizer(Organizer param_organizer) {
        // Organizer is compared by reference, so an equal but separate Organizer instance still
        // triggers id 33.
        if (organizer != param_organizer) {
            organizer = param_organizer;
            notifyPropertyChanged(33);
        }
    }

    public void setEndDate(Calendar param_endDate) {
        // Start and end are stored independently, and nothing here checks that the start comes
        // before the end.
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
