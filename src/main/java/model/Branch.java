package model;

/**
 * A branch that BranchDateFilter holds.
 */
public class Branch {
}
