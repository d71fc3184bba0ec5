/*
 * Abstract access to doctor_product_brands: implementations provide the queries, including a
 * summary projection and a count, both returned as LiveData, and the one concrete method builds a
 * replace from a delete plus an insert.
 */
package dao;

import androidx.lifecycle.LiveData;

import entity.DoctorProductBrand;
import entity.ProductBrandSummary;

import java.util.List;

/**
 * Access to the product brands of the doctors (doctor_product_brands).
 */
public abstract class BaseDoctorProductBrandDao {
  public abstract void insertAll(List<DoctorProductBrand> productBrands);

  public abstract void deleteByDoctor(Long doctorId);

  public abstract void deleteByDoctorIds(List<Long> doctorIds);

  public abstract void deleteAll();

  public abstract LiveData<List<DoctorProductBrand>> observeBrands(Long doctorId);

  public abstract LiveData<List<ProductBrandSummary>> observeBrandSummaries(Long doctorId);

  public abstract LiveData<Integer> countByDoctor(Long doctorId);

  /** Replaces the product brands of one doctor with the given ones. */
  public void replaceByDoctor(Long doctorId, List<DoctorProductBrand> productBrands) {
    // The doctor's old brands go first, so an empty list just clears them, and if insertAll throws
    // they are already gone.
    deleteByDoctor(doctorId);
    insertAll(productBrands);
  }
}
