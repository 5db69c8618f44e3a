// A plain stand-in for MPAndroidChart's IDataSet (charts keep their data and draw it plainly), written from the app's calls, as the library isn't served.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {
    List<T> getEntries();

    int getColor();

    String getLabel();

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();
}
