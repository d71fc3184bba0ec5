/*
 * Declares storage of users, held as SubDivision objects: bulk insert and delete, and observable
 * LiveData queries that select users by id, rank, role or search text, some of them leaving out
 * one id.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import entity.SubDivision;

import java.util.List;

/**
 * Access to the users of the company hierarchy (users).
 */
public abstract class UserDao {
  public abstract void insertAll(List<SubDivision> subDivisions);

  public abstract void deleteAll();

  public abstract LiveData<SubDivision> observeById(Long id);

  public abstract LiveData<List<SubDivision>> observeAllExcept(Long id);

  public abstract LiveData<List<SubDivision>> observeRankAbove(Integer rank);

  public abstract LiveData<List<SubDivision>> observeSearch(Integer rank, Long roleId,
      String search);

  public abstract LiveData<List<SubDivision>> observeByRole(Long excludeId, Long roleId);
}
