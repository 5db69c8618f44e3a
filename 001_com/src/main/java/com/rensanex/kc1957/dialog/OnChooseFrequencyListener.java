/*
 * Callback interface that passes a selected list of integers to its listener.
 */
package com.rensanex.kc1957.dialog;

import java.util.List;

public interface OnChooseFrequencyListener {
     void onChooseFrequency(List<Integer> data);
}
