// Stand-in for the chart library's value-selected listener under its obfuscated name (MPAndroidChart build, no registry serves it).
package BelmeVia.Ilil.BelmeVia.BelmeVia.lu4e28Li1LL;

import com.github.mikephil.charting.data.Entry;

public interface Iu4e28L {
    /** A value was selected: e is the entry, h where it is. */
    void BelmeVia(Entry e, BelmeVia.Ilil.BelmeVia.BelmeVia.Iu4e28L.Iu4e28L h);

    /** A tap selected nothing. */
    void ILil();
}
