/*
 * Holds three view resource ids as compile-time int constants.
 */
package resourceids;

public final class ViewIds {
    public static final int firstViewId = 2131362080;

    public static final int secondViewId = 2131362419;

    public static final int thirdViewId = 2131362527;
}
