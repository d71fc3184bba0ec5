package model;

/**
 * A level that StatusFilter holds.
 */
public class Level {
}
