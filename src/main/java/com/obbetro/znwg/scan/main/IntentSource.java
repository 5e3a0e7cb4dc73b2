package com.obbetro.znwg.scan.main;

/** The source from which the result came. Tells us whether it came from ZXing, Search Launcher, or some other app. */
 enum IntentSource {
    NATIVE_APP_INTENT,
    PRODUCT_SEARCH_LINK,
    ZXING_LINK,
    /**
     * NONE marks a result that came from none of the listed sources.
     */
    NONE
}
