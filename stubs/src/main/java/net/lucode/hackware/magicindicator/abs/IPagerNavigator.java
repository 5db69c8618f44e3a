// A replacement for MagicIndicator's IPagerNavigator, written from the app's calls, as the library isn't served.
package net.lucode.hackware.magicindicator.abs;

/** A page indicator that MagicIndicator shows and hands the pager's scroll events to. */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();
}
