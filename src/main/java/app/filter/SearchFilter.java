/*
 * Wraps a single observable keyword; its setter notifies id 153 only when ObjectUtils.isSameString
 * reports a change.
 */
package app.filter;

import androidx.databinding.BaseObservable;

import util.ObjectUtils;

public class SearchFilter extends BaseObservable{

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    /**
     * Id 153 differs from the 7 fired by the other filters' keyword setters, so listeners must
     * watch this id for this class.
     */
    public void setKeyword(String keyword) {
        if(!ObjectUtils.isSameString(this.keyword, keyword)){
            this.keyword = keyword;
            notifyPropertyChanged(153);
        }
    }

}
