/*
 * Plain holder for a picker dialog's input, filled through its setters and read back through its
 * getters. Java serialization of it succeeds only when the List implementations and their Product
 * and SelectedProduct elements are serializable too.
 */
package common;

import java.io.Serializable;
import java.util.List;

import model.Product;
import selection.SelectedProduct;

/**
 * What a picker dialog is given, carried in its arguments as one Serializable: the customer, the
 * products to pick from, those already picked and the fetch type (selectionIndex).
 */
public class FragmentDataHolder implements Serializable {
  private Long id;
  private Long customerId;
  /**
   * Lists are stored and handed back as the same objects, not copies, so edits made by either side
   * are shared.
   */
  private List<Product> products;
  private List<SelectedProduct> selected;
  private int selectionIndex;

  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public Long getCustomerId() {
    return customerId;
  }

  public void setCustomerId(Long customerId) {
    this.customerId = customerId;
  }

  public List<Product> getProducts() {
    return products;
  }

  public void setProducts(List<Product> products) {
    this.products = products;
  }

  public List<SelectedProduct> getSelected() {
    return selected;
  }

  public void setSelected(List<SelectedProduct> selected) {
    this.selected = selected;
  }

  public int getSelectionIndex() {
    return selectionIndex;
  }

  public void setSelectionIndex(int selectionIndex) {
    this.selectionIndex = selectionIndex;
  }
}
