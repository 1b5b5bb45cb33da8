// Stand-in for the XRecyclerView library's ProgressStyle (not served by Maven Central): the style numbers
// the app passes to setRefreshProgressStyle/setLoadingMoreProgressStyle.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;
    public static final int Pacman = 25;
}
