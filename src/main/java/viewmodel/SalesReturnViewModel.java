/*
 * Holds the state of the sales-return screen and feeds it from the offline database through
 * LiveData. onChemistId queries the chemist's markets. setMarket followed by loadProducts queries
 * the market's price list, then the products named in it, and stamps each product with its price
 * as unitPrice. Every query is attached to a MediatorLiveData through swap, which first detaches
 * the previous query so an older query stops publishing. Products chosen on screen are cached by
 * id through addProduct, and findProduct builds new selection entries from that cache.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.database.AppDatabase;

import app.model.ChemistMarket;
import entity.ProductPriceListProduct;
import entity.ReturnReason;
import model.Product;
import selection.SelectedProduct;
import util.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sales-return screen's data: the chemist's markets, the chosen market's products priced by
 * its price list and the return reasons, all from the offline store; the batch setting; the
 * selected products and the note.
 */
public class SalesReturnViewModel extends AndroidViewModel {
  /** The shared_pref_table key whose value "true" asks for a batch number per returned product. */
  public static final String BATCH_SETTING_KEY = "SALES_RETURN_BATCH_ENABLED";

  /**
   * Taken from DalveNoApplication, so the Application passed in must be that class or the
   * constructor throws a ClassCastException.
   */
  private final AppDatabase database;
  private final MutableLiveData<Long> chemistId = new MutableLiveData<>();
  /**
   * Written by the market query: the chemist id when markets exist for it, null otherwise.
   */
  private final MutableLiveData<Long> chemist = new MutableLiveData<>();
  private final MediatorLiveData<List<ChemistMarket>> chemists = new MediatorLiveData<>();
  private final MutableLiveData<ChemistMarket> market = new MutableLiveData<>();
  private final MediatorLiveData<List<ProductPriceListProduct>> salesmen = new MediatorLiveData<>();
  private final MediatorLiveData<List<Product>> products = new MediatorLiveData<>();
  private final MediatorLiveData<List<ReturnReason>> returnReasons = new MediatorLiveData<>();
  private final LiveData<Boolean> flag;
  private final MutableLiveData<Double> amount = new MutableLiveData<>();
  private final MutableLiveData<String> note = new MutableLiveData<>();
  private final MutableLiveData<List<SelectedProduct>> selectedProducts = new MutableLiveData<>();
  /**
   * Products keyed by id for findProduct. addProduct fills it and clearProducts empties it. It is
   * separate from the products LiveData.
   */
  private final Map<Long, Product> productCache = new HashMap<>();
  /**
   * The query currently feeding chemists. It is kept so the next onChemistId can detach it.
   */
  private LiveData<List<ChemistMarket>> marketSource;
  private LiveData<List<ProductPriceListProduct>> priceSource;
  private LiveData<List<Product>> productSource;
  private int type;
  /**
   * A plain copy of the flag's last value, written only by onFlagChanged. It stays false until the
   * screen forwards a value.
   */
  private boolean batchEnabled;

  public SalesReturnViewModel(Application application) {
    super(application);
    database = ((DalveNoApplication) application).getDatabase();
    // The return reasons are attached once for the life of the view model. The mediator only
    // passes values on while something observes it.
    returnReasons.addSource(database.returnReasonDao().getAll(), returnReasons::setValue);
    // A missing row, or any stored value other than "true" (case ignored), maps to false.
    flag = Transformations.map(database.sharedPrefDao().observeByKey(BATCH_SETTING_KEY),
        pref -> pref != null && "true".equalsIgnoreCase(pref.getValue()));
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setChemistId(Long chemistId) {
    this.chemistId.setValue(chemistId);
  }

  public LiveData<Long> getChemistId() {
    return chemistId;
  }

  /**
   * Reads the chemist's markets from the store. The chemist counts as found (getChemist) when the
   * store holds markets for it.
   */
  public void onChemistId(Long id) {
    marketSource = swap(chemists, marketSource, database.chemistMarketDao().getByChemistId(id),
        list -> {
          // chemist is set before chemists, so an observer of the market list already sees the
          // matching found or not-found state.
          chemist.setValue(ObjectUtils.hasItems(list) ? id : null);
          chemists.setValue(list);
        });
  }

  /** The id of the chemist found in the store, or null. */
  public LiveData<Long> getChemist() {
    return chemist;
  }

  public LiveData<List<ChemistMarket>> getChemists() {
    return chemists;
  }

  public LiveData<ChemistMarket> getMarket() {
    return market;
  }

  public void setMarket(ChemistMarket market) {
    this.market.setValue(market);
  }

  /**
   * Reads the chosen market's price list and then its products, each with its price as unitPrice.
   * No market gives no products.
   */
  public void loadProducts() {
    ChemistMarket current = market.getValue();
    // Calling this again replaces the previous price-list query, and onPriceList in turn replaces
    // the previous product query.
    priceSource = swap(salesmen, priceSource, database.productPriceListProductDao()
        .getByMarketId(current == null ? null : current.getMarketId()), this::onPriceList);
  }

  private void onPriceList(List<ProductPriceListProduct> prices) {
    salesmen.setValue(prices);
    // Maps product id to price, and a repeated id keeps its later price. Example: prices (5, 10.0)
    // and (9, 2.5) query products 5 and 9 and set their unitPrice to 10.0 and 2.5.
    final Map<Long, Double> priceById = new HashMap<>();
    for (ProductPriceListProduct price : prices) {
      priceById.put(price.getProductId(), price.getPrice());
    }
    productSource = swap(products, productSource,
        database.productDao().getProductsByIds(new ArrayList<>(priceById.keySet())), list -> {
          for (Product product : list) {
            // The price is set on the returned product objects before the list is published, so
            // observers never see an unpriced list.
            product.setUnitPrice(priceById.get(product.getId()));
          }
          products.setValue(list);
        });
  }

  /** The chosen market's price list. */
  public LiveData<List<ProductPriceListProduct>> getSalesmen() {
    return salesmen;
  }

  public LiveData<List<Product>> getProducts() {
    return products;
  }

  public void clearProducts() {
    productCache.clear();
  }

  public void addProduct(Long id, Product product) {
    productCache.put(id, product);
  }

  public LiveData<List<ReturnReason>> getReturnReasons() {
    return returnReasons;
  }

  /** Whether the batch setting is on. */
  public LiveData<Boolean> getFlag() {
    return flag;
  }

  public void onFlagChanged(Boolean enabled) {
    batchEnabled = Boolean.TRUE.equals(enabled);
  }

  public boolean isBatchEnabled() {
    return batchEnabled;
  }

  public LiveData<Double> getAmount() {
    return amount;
  }

  public MutableLiveData<String> getNote() {
    return note;
  }

  public LiveData<List<SelectedProduct>> getSelectedProducts() {
    return selectedProducts;
  }

  public void setSelectedProducts(List<SelectedProduct> items) {
    selectedProducts.setValue(items);
  }

  /**
   * A new entry for the cached product with that id, priced at its unit price (0 when it has
   * none). Its quantities, amount, batch and reason are not set.
   */
  public SelectedProduct findProduct(Long productId) {
    // Example: a cached product with unitPrice 12.5 gives an entry priced 12.5. An id never passed
    // to addProduct gives price 0.0 and a null product.
    final Product product = productCache.get(productId);
    final Double price =
        product == null || product.getUnitPrice() == null ? 0.0 : product.getUnitPrice();
    return new SelectedProduct(null, productId, product, null, null, price, null, null, null);
  }

  /** The part of an entry that the copy constructor takes apart from its fields: the batch. */
  public String copyProduct(SelectedProduct item) {
    return item.getBatchNo();
  }

  /** Tells the observers that an entry of the selection has changed. */
  public void updateProduct(SelectedProduct item) {
    // Setting the same list reference again still makes LiveData notify its observers, so an edit
    // to an entry is shown.
    selectedProducts.setValue(selectedProducts.getValue());
  }

  /** Whether any selected entry has neither a fine nor a damaged quantity. */
  public boolean hasZeroQuantity() {
    // A null list or a null entry never makes the result true. The first matching entry ends the
    // scan.
    if (selectedProducts.getValue() != null) {
      for (SelectedProduct item : selectedProducts.getValue()) {
        if (item != null && ObjectUtils.isNullOrZero(item.getFineQty())
            && ObjectUtils.isNullOrZero(item.getDamagedQty())) {
          return true;
        }
      }
    }
    return false;
  }

  /** Makes next the source of target in place of previous. */
  private static <T> LiveData<T> swap(MediatorLiveData<?> target, LiveData<T> previous,
      LiveData<T> next, Observer<T> onChanged) {
    // On the first call there is no previous source to remove.
    if (previous != null) {
      target.removeSource(previous);
    }
    target.addSource(next, onChanged);
    // Returned so the caller can store it as the source to remove next time.
    return next;
  }
}
