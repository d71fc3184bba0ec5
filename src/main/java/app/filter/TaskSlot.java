/*
 * Observable filter model with a title, a due date and a venue, laid out the same way as
 * ResourceSlot. Each setter notifies its property id only when the value changes.
 */
package app.filter;

import androidx.databinding.BaseObservable;
import entity.Market;
import util.ObjectUtils;

import java.util.Calendar;

public class TaskSlot extends BaseObservable {
    private String title;
    private Calendar dueDate;
    private Market venue;

    /**
     * Copies the three references without using the setters. The copy shares the due-date
     * Calendar, so editing it in place changes both objects.
     */
    public static TaskSlot copy(TaskSlot src) {
        if (src == null) {
            return null;
        }
        TaskSlot dst = new TaskSlot();
        dst.title = src.title;
        dst.dueDate = src.dueDate;
        dst.venue = src.venue;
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

    public void setTitle(String param_title) {
        if (!ObjectUtils.isEqual(title, param_title)) {
            title = param_title;
            notifyPropertyChanged(7);
        }
    }

    public void setDueDate(Calendar param_dueDate) {
        // Setting the same Calendar again after editing it notifies nothing.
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
}
