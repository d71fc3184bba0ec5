package model;

import java.io.Serializable;

/**
 * A location that SerialEvent holds; Serializable with it.
 */
public class Place implements Serializable {
}
