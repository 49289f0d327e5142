/*
 * Adapter whose constructor forwards only the context, the name list and the boolean flag to its
 * superclass constructor.
 */
package com.dranetec.freeguideforstarutsav.adapter;

import android.content.Context;

import java.util.ArrayList;

public class AdBannerAdapter extends d.b.a.a {

    public AdBannerAdapter(Context context, ArrayList<String> imageArray, ArrayList<String> nameArray, ArrayList<String> linkArray, boolean b) {
        super(context, nameArray, b);

        ArrayList<String> images = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        ArrayList<String> links = new ArrayList<>();

    }
}
