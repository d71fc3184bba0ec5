/*
 * Holds the order product dialog's settings and the two fetched stock lists, exposing the lists as
 * LiveData for the dialog to observe. The host sets the fetch type, customer and filter, pushes
 * fetched lists in through the setters, and calls clearData before a new fetch.
 */
package app.productdialog;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dalveno.generic.dto.SampleStockDTO;
import com.dalveno.generic.dto.StockDTO;

import java.util.List;

/**
 * State of the order product dialog: the fetch type (0: the products' sample stock, 1: the
 * customer's stock), the customer, and the stock lists fetched from the server.
 */
public class OrderProductViewModel extends ViewModel {
    private static final int FETCH_SAMPLE_STOCK = 0;
    private static final int FETCH_STOCK = 1;

    private final MutableLiveData<List<StockDTO>> stockList = new MutableLiveData<>();
    private final MutableLiveData<List<SampleStockDTO>> sampleStockList = new MutableLiveData<>();
    /**
     * Defaults to 0, so a new instance is in sample stock mode; any value other than 0 or 1 puts
     * it in neither mode.
     */
    private int fetchType;
    private Long customerId;
    private Boolean filter;
    private boolean allStockFetched;
    private boolean allSampleStockFetched;

    public void setFetchType(int fetchType) {
        this.fetchType = fetchType;
    }

    public boolean isSampleStockMode() {
        return fetchType == FETCH_SAMPLE_STOCK;
    }

    public boolean isStockMode() {
        return fetchType == FETCH_STOCK;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Boolean getFilter() {
        return filter;
    }

    public void setFilter(Boolean filter) {
        this.filter = filter;
    }

    public LiveData<List<StockDTO>> getStockList() {
        return stockList;
    }

    public void setStockList(List<StockDTO> list) {
        // setValue must be called on the main thread, and it notifies current observers even when
        // the value is null.
        stockList.setValue(list);
    }

    public LiveData<List<SampleStockDTO>> getSampleStockList() {
        return sampleStockList;
    }

    public void setSampleStockList(List<SampleStockDTO> list) {
        sampleStockList.setValue(list);
    }

    public void setAllStockFetched(boolean allStockFetched) {
        this.allStockFetched = allStockFetched;
    }

    public void setAllSampleStockFetched(boolean allSampleStockFetched) {
        this.allSampleStockFetched = allSampleStockFetched;
    }

    /** Drops the fetched lists before a new fetch. */
    public void clearData() {
        // The flags reset along with the lists, so clearData leaves no state from the previous
        // fetch.
        allStockFetched = false;
        allSampleStockFetched = false;
        // Setting null only when a value exists avoids notifying observers again when the list is
        // already null.
        if (stockList.getValue() != null) {
            stockList.setValue(null);
        }
        if (sampleStockList.getValue() != null) {
            sampleStockList.setValue(null);
        }
    }
}
