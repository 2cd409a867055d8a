package com.lorlenor.show;

/** Ids of the bindable properties and layout variables; they match the mapper's InnerBrLookup. */
public class BR {
    public static final int _all = 0;

    public static final int onClickListener = 1;
}
