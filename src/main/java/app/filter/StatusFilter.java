/*
 * Status filter combining a keyword, a region, a site-owner type and a level as bindable state.
 * Each setter writes and notifies with a numeric id only when the value changes. The keyword is
 * compared with ObjectUtils.isSameString and the other three fields by reference. The static copy
 * duplicates the references into a new filter.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import model.Level;
import entity.Market;
import model.SiteOwnerType;

import util.ObjectUtils;

public class StatusFilter extends BaseObservable{
    private String keyword;
    private Market region;
    private SiteOwnerType type;
    private Level level;

    /**
     * Copies all four fields by reference and raises no change events. Passing null returns null.
     */
    public static StatusFilter copy(StatusFilter source) {
        if(source == null) return null;
        StatusFilter destination = new StatusFilter();
        destination.keyword = source.keyword;
        destination.level = source.level;
        destination.type = source.type;
        destination.region = source.region;
        return destination;
    }

    public String getKeyword() {
        return keyword;
    }

    public Market getRegion() {
        return region;
    }

    public SiteOwnerType getType() {
        return type;
    }

    public Level getLevel() {
        return level;
    }

    public void setKeyword(String keyword) {
        if(!ObjectUtils.isSameString(this.keyword, keyword)){
            this.keyword = keyword;
            notifyPropertyChanged(7);
        }
    }

    public void setRegion(Market region) {
        if(this.region != region){
            this.region = region;
            notifyPropertyChanged(125);
        }
    }

    public void setType(SiteOwnerType type) {
        // Reference comparison: setting the same type object again does nothing, while any
        // different instance notifies id 231.
        if(this.type != type){
            this.type = type;
            notifyPropertyChanged(231);
        }
    }

    public void setLevel(Level level) {
        if(this.level != level){
            this.level = level;
            notifyPropertyChanged(232);
        }
    }
}
