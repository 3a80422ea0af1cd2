/*
 * Exercises the card list. Cards are added through the form that MainActivity's add button opens.
 * They are then checked both in the RecyclerView rows and in dbQuery's stored list, whose order
 * follows the order of adding. Refused numbers must leave the form open with a toast and nothing
 * stored. The back key's exit prompt follows the exit_dialog setting.
 */
package com.telleza.boozbooz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder;
import com.telleza.boozbooz.activity.AddNewCardActivity;
import com.telleza.boozbooz.activity.MainActivity;
import com.telleza.boozbooz.utils.dbQuery;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CardsTest extends AppTest {

    /**
     * The lock screens put the enteredPass extra on the MainActivity they open (see
     * LockTest.unlocked), so with it the card list shows at once instead of a lock screen.
     */
    private static MainActivity main() {
        return start(MainActivity.class, new Intent().putExtra("enteredPass", true));
    }

    /** From the card list's add button; returns the screen shown after saving. */
    private static Activity addCard(Activity main, String number, String holder) throws Exception {
        click(main.findViewById(R.id.img_add_card));
        // The add button finishes the list screen, so the caller's reference goes stale. Each
        // addCard must be given the screen that the last one returned.
        assertTrue(main.isFinishing());
        Activity form = follow(main);
        assertTrue(form instanceof AddNewCardActivity);
        type(form, R.id.edt_number, number);
        type(form, R.id.edt_name, holder);
        type(form, R.id.edt_date, "1405/02");
        type(form, R.id.edt_cvv2, "123");
        click(form.findViewById(R.id.btn_save));
        // A saved card finishes the form and opens a fresh MainActivity, which is returned. A
        // refused card leaves the form open and returns it, so a test can retype and save again.
        return form.isFinishing() ? follow(form) : form;
    }

    private static String row(Activity main, int position, int id) {
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Tall enough for every row, not only those that half a screen shows
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // The child index equals the adapter position only because the list is unscrolled and
        // every row is laid out, so position 1 is the second card added.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void addedCardsAreListedWithTheirBank() throws Exception {
        Activity main = main();
        // No cards yet, so the empty-list layout shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_no_card).getVisibility());
        main = addCard(main, "6037991234567890", "علی");
        main = addCard(main, "6104330000111122", "سارا");
        main = addCard(main, "6362141234567890", "رضا");
        main = addCard(main, "5058011234567890", "مریم");
        assertTrue(main instanceof MainActivity);
        // The stored number is shown in groups of four digits with two spaces between groups.
        assertEquals("6037  9912  3456  7890", row(main, 0, R.id.textView1));
        assertEquals("سارا", row(main, 1, R.id.textView2));
        assertEquals("CVV2 : 123", row(main, 1, R.id.textView4));
        // The bank is not typed in the form: the app derives it from the card number, and each of
        // the four numbers here must give a different bank.
        assertEquals("ملی", dbQuery.getCardList().get(0).getBank().getName());
        assertEquals("ملت", dbQuery.getCardList().get(1).getBank().getName());
        assertEquals("آینده", dbQuery.getCardList().get(2).getBank().getName());
        assertEquals("موسسه اعتباری کوثر", dbQuery.getCardList().get(3).getBank().getName());
    }

    @Test
    public void badNumbersAreRefused() throws Exception {
        // Fifteen digits are refused with the length message, and addCard returns the form because
        // it stays open.
        Activity form = addCard(main(), "603799123456789", "علی");
        assertEquals("شماره کارت باید ۱۶ رقم باشد", ShadowToast.getTextOfLatestToast());
        // Sixteen digits that the app matches to no bank are refused with a second message, still
        // on the same form.
        type(form, R.id.edt_number, "1111111234567890");
        click(form.findViewById(R.id.btn_save));
        assertEquals("بانک این کارت شناخته نشد", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        // Neither refusal may write a card.
        assertTrue(dbQuery.getCardList().isEmpty());
    }

    @Test
    public void backAsksBeforeExitingWhenSet() {
        MainActivity main = main();
        main.onBackPressed();
        // exit_dialog is on by default (see FirstRunTest), so back only shows the dialog. button1
        // of the dialog library's layout is the button that confirms, and it finishes the screen.
        NiftyDialogBuilder dialog = (NiftyDialogBuilder) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());
        click(dialog.findViewById(com.gitonway.lee.niftymodaldialogeffects.lib.R.id.button1));
        assertTrue(main.isFinishing());

        // commit writes at once, so the fresh MainActivity below reads exit_dialog as off, and
        // back finishes it without a dialog.
        RuntimeEnvironment.getApplication().getSharedPreferences("application_setting", 0).edit().putBoolean("exit_dialog", false).commit();
        main = main();
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
