/*
 * Report filter holding a keyword, a code, a from/to date range and a region as observable state.
 * Setters write their field and call notifyPropertyChanged only when the value differs. The two
 * strings are compared through ObjectUtils.isSameString and the Calendars and region by reference.
 * The static copy duplicates the five references into a new filter.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import entity.Market;

import util.ObjectUtils;

import java.util.Calendar;

public class ReportFilter extends BaseObservable {
    private String keyword;
    private String code;
    private Calendar toDate;
    private Calendar fromDate;
    private Market region;

    /**
     * Shares the Calendar and region objects with the source instead of cloning them. Fields are
     * assigned directly so no notifications fire. A null source yields null.
     */
    public static ReportFilter copy(ReportFilter source) {
        if(source == null) return null;
        ReportFilter destination = new ReportFilter();
        destination.toDate = source.toDate;
        destination.fromDate = source.fromDate;
        destination.region = source.region;
        destination.keyword = source.keyword;
        destination.code = source.code;
        return destination;
    }

    public String getKeyword() {
        return keyword;
    }

    public Calendar getFromDate() {
        return fromDate;
    }

    public Market getRegion() {
        return region;
    }

    public String getCode() {
        return code;
    }

    public Calendar getToDate() {
        return toDate;
    }

    public void setKeyword(String keyword) {
        if(!ObjectUtils.isSameString(this.keyword, keyword)){
            this.keyword = keyword;
            notifyPropertyChanged(7);
        }
    }

    public void setFromDate(Calendar fromDate) {
        // The guard is reference-based, so passing the same Calendar after mutating it will not
        // notify bound views.
        if(this.fromDate != fromDate) {
            this.fromDate = fromDate;
            notifyPropertyChanged(70);
        }
    }


    public void setRegion(Market region) {
        if(this.region != region){
            this.region = region;
            notifyPropertyChanged(125);
        }
    }

    public void setCode(String code) {
        // Notifies with id 160. VisitFilter's setCode in this package fires 236 instead, so a
        // listener keyed on one id will not react to the other class's code changes.
        if(!ObjectUtils.isSameString(this.code, code)){
            this.code = code;
            notifyPropertyChanged(160);
        }
    }

    public void setToDate(Calendar toDate) {
        if(this.toDate != toDate){
            this.toDate = toDate;
            notifyPropertyChanged(235);
        }
    }
}
