package data;

/**
 * A status category that EventDetail holds.
 */
public class Category {
}
