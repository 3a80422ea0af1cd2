/*
 * Keeps one static SQLiteDatabase, set by open, that every other method uses, so any call before
 * open throws NullPointerException. Banks, cards and SMS live in three tables linked by bank_id.
 * Reads build model objects from cursors by column position, and writes pass values as bound
 * arguments.
 */
package com.telleza.boozbooz.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telleza.boozbooz.models.Bank;
import com.telleza.boozbooz.models.Card;
import com.telleza.boozbooz.models.Sms;

import java.util.ArrayList;
import java.util.List;

//The application's SQLite store of banks, cards and bank SMS; the Application class opens it
public class dbQuery {
    /**
     * Set in open, and this class never closes it. The screens and the receiver all share this one
     * handle.
     */
    private static SQLiteDatabase db;

    public static void open(Context context) {
        // Version 1 with an empty onUpgrade, so raising the version would run no migration.
        db = new SQLiteOpenHelper(context, "boozbooz.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The tables are made only when the database file is first created. card and sms
                // point to bank through bank_id, with no foreign key.
                db.execSQL("CREATE TABLE bank (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, card_numbers TEXT, phone TEXT, ussd TEXT, sms_numbers TEXT, internet_bank TEXT, mobile_bank TEXT, image TEXT, card_image TEXT, active TEXT, iban TEXT)");
                db.execSQL("CREATE TABLE card (id INTEGER PRIMARY KEY AUTOINCREMENT, bank_id INTEGER, number TEXT, name TEXT, date TEXT, cvv2 TEXT, text_color INTEGER)");
                db.execSQL("CREATE TABLE sms (id INTEGER PRIMARY KEY AUTOINCREMENT, bank_id INTEGER, text TEXT, time INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }.getWritableDatabase();
    }

    public static List<Bank> getBankList() {
        // An empty where lists every bank in id order, the order AddNewCardActivity and
        // SmsReceiver use when they take the first match.
        return banks("");
    }

    public static Bank getBank(long id) {
        // get(0) throws IndexOutOfBoundsException when no row has that id.
        return banks("WHERE id = ?", String.valueOf(id)).get(0);
    }

    private static List<Bank> banks(String where, String... args) {
        List<Bank> banks = new ArrayList<>();
        // The where text is joined into the statement, while its values are bound from args, as
        // getBank does.
        Cursor c = db.rawQuery("SELECT * FROM bank " + where + " ORDER BY id", args);
        while (c.moveToNext()) {
            // Columns are read by index, so this relies on SELECT * giving the CREATE TABLE order:
            // 0 is id, 1 is name and so on up to 11, which is iban.
            Bank bank = new Bank(c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getString(6),
                    c.getString(7), c.getString(8), c.getString(9), c.getString(10), c.getString(11));
            bank.setId(c.getLong(0));
            banks.add(bank);
        }
        c.close();
        return banks;
    }

    public static void saveBankList(List<Bank> banks) {
        // The inserts run in one transaction, so they are written together. endTransaction commits
        // only because setTransactionSuccessful was called first.
        db.beginTransaction();
        for (Bank b : banks) {
            db.execSQL("INSERT INTO bank (name, card_numbers, phone, ussd, sms_numbers, internet_bank, mobile_bank, image, card_image, active, iban) VALUES (?,?,?,?,?,?,?,?,?,?,?)",
                    new Object[]{b.getName(), b.getCardNumbers(), b.getPhone(), b.getUssd(), b.getSmsNumbers(), b.getInternetBank(),
                            b.getMobileBank(), b.getImage(), b.getCardImage(), b.getActive(), b.getIban()});
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public static void saveSmsNumbers(Bank bank) {
        // Only sms_numbers changes, and the bank must carry its database id, or no row matches.
        db.execSQL("UPDATE bank SET sms_numbers = ? WHERE id = ?", new Object[]{bank.getSmsNumbers(), bank.getId()});
    }

    public static List<Card> getCardList() {
        List<Card> cards = new ArrayList<>();
        Cursor c = db.rawQuery("SELECT bank_id, number, name, date, cvv2, text_color FROM card ORDER BY id", null);
        while (c.moveToNext()) {
            // getBank runs one query per card, and a card whose bank_id has no bank row makes the
            // whole call throw.
            cards.add(new Card(getBank(c.getLong(0)), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getInt(5)));
        }
        c.close();
        return cards;
    }

    public static void saveCard(Card card) {
        // The card's bank must carry its database id, as banks read through getBankList do.
        db.execSQL("INSERT INTO card (bank_id, number, name, date, cvv2, text_color) VALUES (?,?,?,?,?,?)",
                new Object[]{card.getBank().getId(), card.getCartNumber(), card.getPersonName(), card.getDate(), card.getCvv2(), card.getTextColor()});
    }

    //Newest first
    public static List<Sms> getMessageList(long bankId) {
        List<Sms> messages = new ArrayList<>();
        // id order stands for arrival order, so DESC puts the newest first whatever the stored
        // time says.
        Cursor c = db.rawQuery("SELECT bank_id, text, time FROM sms WHERE bank_id = ? ORDER BY id DESC", new String[]{String.valueOf(bankId)});
        while (c.moveToNext()) {
            messages.add(new Sms(c.getLong(0), c.getString(1), c.getLong(2)));
        }
        c.close();
        return messages;
    }

    public static void saveMessage(Sms sms) {
        // There is no duplicate check, so the same message handled twice is stored as two rows.
        db.execSQL("INSERT INTO sms (bank_id, text, time) VALUES (?,?,?)", new Object[]{sms.getBankId(), sms.getText(), sms.getTime()});
    }
}
