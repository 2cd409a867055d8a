// Stand-in for the image viewer library com.flyjingfish.openimagelib: media kinds.
package com.flyjingfish.openimagelib.iiIIiu4e2811;

/**
 * Kind of media opened in the viewer.
 */
public enum ILil_2 {
    IMAGE
}
