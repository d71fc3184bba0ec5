/*
 * Converts server product records into app products one at a time, and app products into picker
 * items as a list. The class has only static methods and cannot be instantiated.
 */
package mapper;

import com.dalveno.generic.dto.ProductDTO;

import listitem.PickerItem;
import model.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's product records into the app's products.
 */
public final class ProductMapper {
  private ProductMapper() {
  }

  public static Product toProduct(ProductDTO dto) {
    // A null record maps to null rather than to an empty product.
    if (dto == null) {
      return null;
    }
    final Product product = new Product();
    // Only id, code and name are copied; nothing else from the record is carried over.
    product.setId(dto.getId());
    product.setCode(dto.getCode());
    product.setName(dto.getName());
    return product;
  }

  /** One picker item per product: its id and name. No products give no items. */
  public static List<PickerItem> toPickerItems(List<Product> products) {
    // Always returns a new list, never null; a null or empty input gives an empty list.
    final List<PickerItem> items = new ArrayList<>();
    if (products != null) {
      for (Product product : products) {
        items.add(new PickerItem(product.getId(), product.getName()));
      }
    }
    return items;
  }
}
