/*
 * Observable filter state made of a keyword, a start and end Calendar and a region. Setters guard
 * against redundant updates, through ObjectUtils.isSameString for the keyword and through
 * reference inequality for the other fields. Only when the guard passes do they store the value
 * and call notifyPropertyChanged. The static copy gives a separate filter object sharing the same
 * field references.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import entity.Market;

import util.ObjectUtils;

import java.util.Calendar;

public class KeywordDateFilter extends BaseObservable{

    private String keyword;
    private Calendar endDate;
    private Market region;
    private Calendar startDate;

    /**
     * Assigns the four fields directly, so the copy fires no notifications and shares the source's
     * Calendar and region instances. A null source returns null.
     */
    public static KeywordDateFilter copy(KeywordDateFilter source){
        if(source == null) return null;
        KeywordDateFilter destination = new KeywordDateFilter();
        destination.keyword = source.keyword;
        destination.region = source.region;
        destination.startDate = source.startDate;
        destination.endDate = source.endDate;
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
        // Because the guard uses !=, setting the identical Calendar instance twice notifies only
        // once, while a distinct instance with the same time notifies again.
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
