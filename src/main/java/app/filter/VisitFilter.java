/*
 * Visit filter made of a keyword, a code, a classification, a start/end date pair and a region,
 * kept as observable state. Setters store a value and fire a fixed id only when it differs. The
 * two strings are checked with ObjectUtils.isSameString and the other fields by reference. The
 * static copy moves all six references into a new instance.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import model.Classification;
import entity.Market;

import util.ObjectUtils;

import java.util.Calendar;

public class VisitFilter extends BaseObservable {

    private String keyword;
    private Calendar endDate;
    private Classification classification;
    private Market region;
    private Calendar startDate;
    private String code;

    /**
     * Every field, including the Calendars and classification, is shared with the source instead
     * of cloned. Fields are assigned directly, so no change event fires. A null source returns
     * null.
     */
    public static VisitFilter copy(VisitFilter source){
        if(source == null) return null;
        VisitFilter destination = new VisitFilter();
        destination.keyword = source.keyword;
        destination.region = source.region;
        destination.startDate = source.startDate;
        destination.endDate = source.endDate;
        destination.code = source.code;
        destination.classification = source.classification;
        return destination;
    }

    public String getKeyword() {
        return keyword;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Classification getClassification() {
        return classification;
    }

    public Market getRegion() {
        return region;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public String getCode() {
        return code;
    }

    public void setKeyword(String keyword) {
        if(!ObjectUtils.isSameString(this.keyword, keyword)){
            this.keyword = keyword;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(Calendar endDate) {
        // Passing a different Calendar with the same time still notifies id 70, because only
        // references are compared.
        if(this.endDate != endDate){
            this.endDate = endDate;
            notifyPropertyChanged(70);
        }
    }

    public void setClassification(Classification classification) {
        // Fires id 98 only when a different Classification reference arrives.
        if(this.classification != classification){
            this.classification = classification;
            notifyPropertyChanged(98);
        }
    }

    public void setRegion(Market region) {
        if(this.region != region){
            this.region = region;
            notifyPropertyChanged(125);
        }
    }

    public void setStartDate(Calendar startDate) {
        if(this.startDate != startDate){
            this.startDate = startDate;
            notifyPropertyChanged(235);
        }
    }

    public void setCode(String code) {
        // Notifies id 236, whereas ReportFilter's setCode uses 160.
        if(!ObjectUtils.isSameString(this.code, code)){
            this.code = code;
            notifyPropertyChanged(236);
        }
    }
}
