/*
 * Keeps a keyword, a region and a start/end date pair as bindable filter state. Each setter
 * changes its field and broadcasts a numeric property id only when the incoming value differs from
 * the stored one. Keyword equality is decided by ObjectUtils.isSameString and the remaining fields
 * by reference. The static copy creates another filter referencing the same objects.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import entity.Market;

import util.ObjectUtils;

import java.util.Calendar;

public class KeywordRegionFilter extends BaseObservable{

    private String keyword;
    private Market region;
    private Calendar startDate;
    private Calendar endDate;

    /**
     * The duplicate shares, rather than clones, the Calendar and region objects, so editing a date
     * in place on one filter alters the other. Fields are set directly, so nothing is notified; a
     * null source yields null.
     */
    public static KeywordRegionFilter copy(KeywordRegionFilter source){
        if(source == null) return null;
        KeywordRegionFilter destination = new KeywordRegionFilter();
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
        // The id fired here, 70, is the same one the other filters in this package raise from
        // setFromDate or setEndDate.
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
