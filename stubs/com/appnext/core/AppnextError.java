// Stand-in for the Appnext SDK (not served here): no network, nothing shown.
package com.appnext.core;

public class AppnextError {
}
