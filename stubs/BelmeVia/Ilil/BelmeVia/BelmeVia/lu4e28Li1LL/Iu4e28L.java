// Stand-in for the chart library's value-selected listener under its obfuscated name (MPAndroidChart build, no registry serves it).
package BelmeVia.Ilil.BelmeVia.BelmeVia.lu4e28Li1LL;

import com.github.mikephil.charting.data.Entry;

public interface Iu4e28L {
    /** A value was selected: entry is the entry, highlight where it is. */
    void BelmeVia(Entry entry, BelmeVia.Ilil.BelmeVia.BelmeVia.Iu4e28L.Iu4e28L highlight);

    /** A tap selected nothing. */
    void ILil();
}
