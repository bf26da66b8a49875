// Stand-in for LRecyclerView's CustomRefreshHeader (not served here): the app only sets the header's theme
// colour, a static field that keeps the library build's name.
package com.github.jdsjlzx.view;

public class CustomRefreshHeader {
    public static int j;
}
