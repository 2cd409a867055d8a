// Stand-in for the screen-size adaptation library me.jessyan.autosize: its per-activity setting.
package me.jessyan.autosize.internal;

/**
 * An activity that names the dimension and size in dp its screen is designed for.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
