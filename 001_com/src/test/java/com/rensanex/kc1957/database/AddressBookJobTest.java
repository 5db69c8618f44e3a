/*
 * Tests the address book through ContactInfoManager and its paged list in AdressBookListFragment.
 * Each test first empties the store with deleteAll, because the manager comes from getInstance and
 * keeps what earlier tests saved. The checks cover paging without repeats, refusing a second
 * contact with the same room and name on save or edit, and saving an edit that keeps its own name.
 */
package com.rensanex.kc1957.database;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.ContactInfoBean;
import com.rensanex.kc1957.view.fragment.visualintercom.AdressBookListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The address book (ContactInfoManager) and its paged list (AdressBookListFragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class AddressBookJobTest {

    /**
     * Only room and name are set; the id is left for the store to assign when saved.
     */
    static ContactInfoBean contact(String room, String name) {
        ContactInfoBean c = new ContactInfoBean();
        c.setApartMentNo(room);
        c.setUserName(name);
        return c;
    }

    @Test
    public void contactsAreListedPageByPageWithoutRepeats() throws Exception {
        ContactInfoManager m = ContactInfoManager.getInstance();
        m.deleteAll();
        // Twelve contacts with rooms 01-01-01-10 to 01-01-01-21 and names user0 to user11, so none
        // is a duplicate of another.
        for (int i = 0; i < 12; i++) {
            assertTrue(m.saveOneInfo(contact("01-01-01-" + (10 + i), "user" + i)));
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdressBookListFragment list = AdressBookListFragment.getInstance(true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.getView().findViewById(R.id.rv_adress_book);
        // Ten rows after the first load, so the first page holds 10 of the 12 contacts.
        assertEquals(10, rows.getAdapter().getItemCount());
        // scrolling to the end loads the next page
        Method more = AdressBookListFragment.class.getDeclaredMethod("getPageData");
        more.setAccessible(true);
        more.invoke(list);
        assertEquals(12, rows.getAdapter().getItemCount());
        // Twelve distinct ids from pages 0 and 1 mean that no contact shows on both pages and none
        // is missing.
        Set<Long> ids = new HashSet<>();
        for (int page = 0; page < 2; page++) {
            for (ContactInfoBean c : m.getPageList(page)) {
                ids.add(c.getId());
            }
        }
        assertEquals(12, ids.size());
    }

    @Test
    public void aRoomAndNameAreStoredOnce() {
        ContactInfoManager m = ContactInfoManager.getInstance();
        m.deleteAll();
        assertTrue(m.saveOneInfo(contact("01-01-01-01", "Ann")));
        // The same room and name as a saved contact is refused; "Bob" in that same room is taken,
        // so the rule covers the pair, not the room alone.
        assertFalse(m.saveOneInfo(contact("01-01-01-01", "Ann")));
        assertTrue(m.saveOneInfo(contact("01-01-01-01", "Bob")));
        // an edit that would make a second "Ann" in that room is refused; a new name is taken
        ContactInfoBean bob = m.getAllList().get(0);
        bob.setUserName("Ann");
        assertFalse(m.update(bob));
        bob.setUserName("Cid");
        assertTrue(m.update(bob));
        // Still two rows: the refused edit added nothing, and the accepted one changed Bob in
        // place.
        assertEquals(2, m.getCount());
        assertEquals("Cid", m.findById(bob.getId()).getUserName());
    }

    @Test
    public void anEditThatKeepsTheNameIsSaved() {
        // saving an edited contact whose room and name are unchanged is not refused as a duplicate of itself
        ContactInfoManager m = ContactInfoManager.getInstance();
        m.deleteAll();
        assertTrue(m.saveOneInfo(contact("01-01-01-02", "Dee")));
        // A fresh copy from findById, so the update compares against the stored row with its own
        // id.
        ContactInfoBean dee = m.findById(m.getAllList().get(0).getId());
        dee.setUserName("Dee");
        assertTrue(m.update(dee));
        assertEquals(1, m.getCount());
        assertEquals("Dee", m.findById(dee.getId()).getUserName());
    }
}
