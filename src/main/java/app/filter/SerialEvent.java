/*
 * Serializable, observable filter model with a title, start and end Calendar and a Place location.
 * Setters notify listeners only on change. copy builds a duplicate with no listeners that shares
 * the same objects.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import model.Place;
import util.ObjectUtils;

import java.io.Serializable;
import java.util.Calendar;

/**
 * Java serialization writes the four fields of this class, and it fails if location holds an
 * object whose class is not Serializable.
 */
public class SerialEvent extends BaseObservable implements Serializable {
    private String title;
    private Calendar endDate;
    private Calendar startDate;
    private Place location;

    /**
     * Fields are assigned directly, so no notification fires, and the Calendars and the Place are
     * shared rather than cloned. Null input returns null.
     */
    public static SerialEvent copy(SerialEvent src) {
        if (src == null) {
            return null;
        }
        SerialEvent dst = new SerialEvent();
        dst.title = src.title;
        dst.startDate = src.startDate;
        dst.endDate = src.endDate;
        dst.location = src.location;
        return dst;
    }

    public String getTitle() {
        return title;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public Place getLocation() {
        return location;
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

    public void setStartDate(Calendar param_startDate) {
        if (startDate != param_startDate) {
            startDate = param_startDate;
            notifyPropertyChanged(235);
        }
    }

    public void setLocation(Place param_location) {
        // Location reports id 243, and setting null over a stored place counts as a change.
        if (location != param_location) {
            location = param_location;
            notifyPropertyChanged(243);
        }
    }
}
