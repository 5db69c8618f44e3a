// A plain stand-in for MPAndroidChart's YAxis (charts keep their data and draw it plainly), written from the app's calls, as the library isn't served.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
