/*
 * Gives AdBannerAdapter a superclass with a constructor that takes a context, a list and a flag.
 */
package d.b.a;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the unnamed library class that AdBannerAdapter extends; no served library is known
 * under this name. Only the constructor AdBannerAdapter calls, and it keeps nothing.
 */
public class a {

    public a(Context context, ArrayList<String> names, boolean b) {
    }
}
