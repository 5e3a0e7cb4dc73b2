// Stand-in for Banner's BannerConfig: only the members this app calls.
package com.youth.banner;

/**
 * Banner styles.
 */
public class BannerConfig {
    /** A row of dots, the current page's filled. */
    public static final int CIRCLE_INDICATOR = 1;
}
