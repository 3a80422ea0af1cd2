/*
 * Holds one stored card with its Bank object rather than a bank id. dbQuery.saveCard stores the
 * bank's id, and getCardList rebuilds the Bank from it.
 */
package com.telleza.boozbooz.models;

public class Card {
    private Bank bank;
    private String cartNumber, personName, date, cvv2;
    /**
     * An Android colour int, such as Color.WHITE.
     */
    private int textColor;

    public Card(Bank bank, String cartNumber, String personName, String date, String cvv2, int textColor) {
        this.bank = bank;
        this.cartNumber = cartNumber;
        this.personName = personName;
        this.date = date;
        this.cvv2 = cvv2;
        this.textColor = textColor;
    }

    public Bank getBank() { return bank; }
    public String getCartNumber() { return cartNumber; }
    public String getPersonName() { return personName; }
    public String getDate() { return date; }
    public String getCvv2() { return cvv2; }
    public int getTextColor() { return textColor; }
}
