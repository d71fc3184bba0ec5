package com.dalveno.generic.dto;

import java.io.Serializable;

/**
 * A market level that MarketLevelFilter and MarketReportFilter hold; Serializable for the latter.
 */
public class MarketLevelDTO implements Serializable {
}
