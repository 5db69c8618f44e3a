// A replacement for LoopView's OnItemSelectedListener, written from the app's calls, as the library isn't served.
package view.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
