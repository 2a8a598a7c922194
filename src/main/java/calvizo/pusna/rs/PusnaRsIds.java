/*
 * Holds two public integer constants whose values differ by one.
 */
package calvizo.pusna.rs;

/**
 * pusna-rsのリソースID.
 */
public final class PusnaRsIds {
    public static final int ID_FIRST = 2131820678;
    public static final int ID_SECOND = 2131820679;
}
