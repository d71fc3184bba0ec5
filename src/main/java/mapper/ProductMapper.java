package mapper;

import com.dalveno.generic.dto.ProductDTO;

import model.Product;

/**
 * Turns the server's product records into the app's products.
 */
public final class ProductMapper {
  private ProductMapper() {
  }

  public static Product toProduct(ProductDTO dto) {
    if (dto == null) {
      return null;
    }
    final Product product = new Product();
    product.setId(dto.getId());
    product.setCode(dto.getCode());
    product.setName(dto.getName());
    return product;
  }
}
