package model;

import java.io.Serializable;

/**
 * A host or territory that filters hold; Serializable for MarketReportFilter.
 */
public class Host implements Serializable {
}
