/*
 * Serializable, observable holder of a title and a start and end Calendar, with the same layout as
 * SerialTask. Setters notify with their property id only when the value changes. Title is compared
 * via ObjectUtils.isEqual and the dates by reference.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import util.ObjectUtils;

import java.io.Serializable;
import java.util.Calendar;

public class SerialPlan extends BaseObservable implements Serializable {
    private String title;
    private Calendar endDate;
    private Calendar startDate;

    /**
     * Shallow copy made through the fields, so the duplicate has no listeners and shares both
     * Calendar objects with the source. Null input returns null.
     */
    public static SerialPlan copy(SerialPlan src) {
        if (src == null) {
            return null;
        }
        SerialPlan dst = new SerialPlan();
        dst.title = src.title;
        dst.startDate = src.startDate;
        dst.endDate = src.endDate;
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

    public void setTitle(String param_title) {
        if (!ObjectUtils.isEqual(title, param_title)) {
            title = param_title;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(Calendar param_endDate) {
        // A change made in place to the stored Calendar is not reported, because the check is by
        // reference.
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
}
