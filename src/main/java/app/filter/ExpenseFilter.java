/*
 * Holds a keyword, a start/end date pair and a region as an observable filter for bound views.
 * Each setter writes its field and raises a fixed numeric property id only when the value differs:
 * the keyword goes through ObjectUtils.isSameString, the other fields are compared by reference.
 * The static copy duplicates the references.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import entity.Market;

import util.ObjectUtils;

import java.util.Calendar;

public class ExpenseFilter extends BaseObservable {

    private String keyword;
    private Calendar endDate;
    private Market region;
    private Calendar startDate;

    /**
     * Produces a second filter that points at the same Calendar and region objects. Later in-place
     * Calendar edits therefore show up in both filters. A null source returns null.
     */
    public static ExpenseFilter copy(ExpenseFilter source){
        if(source == null) return null;
        ExpenseFilter destination = new ExpenseFilter();
        destination.keyword = source.keyword;
        destination.startDate = source.startDate;
        destination.endDate = source.endDate;
        destination.region = source.region;
        return destination;
    }

    public String getKeyword() {
        return keyword;
    }

    public Calendar getEndDate() {
        return endDate;
    }

    public Market getRegion() {
        return region;
    }

    public Calendar getStartDate() {
        return startDate;
    }

    public void setKeyword(String keyword) {
        if(!ObjectUtils.isSameString(this.keyword, keyword)){
            this.keyword = keyword;
            notifyPropertyChanged(7);
        }
    }

    public void setEndDate(Calendar endDate) {
        // Reference comparison only: passing a new Calendar with the same time still stores it and
        // notifies with id 70.
        if(this.endDate != endDate){
            this.endDate = endDate;
            notifyPropertyChanged(70);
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
}
