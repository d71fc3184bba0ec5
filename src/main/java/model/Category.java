package model;

/**
 * A category that RouteFilter holds.
 */
public class Category {
}
