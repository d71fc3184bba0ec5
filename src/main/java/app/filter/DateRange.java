/*
 * Observable holder for a date-range filter with two Calendar bounds and two lists of Long values.
 * Each setter stores the new value and calls notifyPropertyChanged with a fixed property id so
 * bound views refresh. Setters compare by reference only, so a list or Calendar changed in place
 * and then set again raises no notification.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import java.util.Calendar;
import java.util.List;

public class DateRange extends BaseObservable {
    private Calendar endDate;
    /**
     * The ids and dates lists are kept as passed, not copied, so the caller's list stays shared
     * with this object.
     */
    private List<Long> ids;
    private List<Long> dates;
    private Calendar startDate;

    public Calendar getEndDate() {
        return endDate;
    }

    public List<Long> getIds() {
        return ids;
    }

    public List<Long> getDates() {
        return dates;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setEndDate(Calendar param_endDate) {
        if (endDate != param_endDate) {
            endDate = param_endDate;
            notifyPropertyChanged(70);
        }
    }

    public void setIds(List<Long> param_ids) {
        if (ids != param_ids) {
            ids = param_ids;
            notifyPropertyChanged(126);
        }
    }

    public void setDates(List<Long> param_dates) {
        if (dates != param_dates) {
            dates = param_dates;
            notifyPropertyChanged(166);
        }
    }

    public void setStartDate(Calendar param_startDate) {
        if (startDate != param_startDate) {
            startDate = param_startDate;
            notifyPropertyChanged(235);
        }
    }
}
