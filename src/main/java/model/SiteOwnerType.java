package model;

/**
 * A site owner type that StatusFilter holds.
 */
public class SiteOwnerType {
}
