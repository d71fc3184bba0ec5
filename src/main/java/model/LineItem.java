package model;

import java.io.Serializable;

/**
 * A line item that ComplexFilter and RouteFilter hold in lists; Serializable for ComplexFilter.
 */
public class LineItem implements Serializable {
}
