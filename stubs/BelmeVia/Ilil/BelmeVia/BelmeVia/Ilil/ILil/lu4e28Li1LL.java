// Stand-in for the chart library's pie data set interface under its obfuscated name (MPAndroidChart build, no registry serves it).
package BelmeVia.Ilil.BelmeVia.BelmeVia.Ilil.ILil;

import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public interface lu4e28Li1LL {
    /** The entries whose x is the given x (a pie's entries all have x 0). */
    List<PieEntry> LiL1(float x);
}
