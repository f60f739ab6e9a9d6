// Stand-in for MPAndroidChart's PieDataSet (no registry serves this build of it).
package com.github.mikephil.charting.data;

import BelmeVia.Ilil.BelmeVia.BelmeVia.Ilil.ILil.lu4e28Li1LL;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet extends DataSet<PieEntry> implements lu4e28Li1LL {

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public List<PieEntry> LiL1(float x) {
        List<PieEntry> found = new ArrayList<>();
        for (PieEntry entry : getEntries()) {
            if (entry.getX() == x) {
                found.add(entry);
            }
        }
        return found;
    }
}
