/*
 * Holds one bank row. dbQuery builds it from the bank table columns in constructor order and sets
 * the id afterwards, since the constructor takes none.
 */
package com.telleza.boozbooz.models;

/**
 * A bank as DC lists it. Card prefixes and SMS numbers hold several values joined by '-'.
 */
public class Bank {
    /**
     * Stays 0 until setId. A Bank built for saveBankList gets its real id only when it is read
     * back, because the insert doesn't return one.
     */
    private long id;
    /**
     * All values are kept as the stored text, active included, and nothing here checks or parses
     * them.
     */
    private String name, cardNumbers, phone, ussd, smsNumbers, internetBank, mobileBank, image, cardImage, active, iban;

    public Bank(String name, String cardNumbers, String phone, String ussd, String smsNumbers, String internetBank,
                String mobileBank, String image, String cardImage, String active, String iban) {
        this.name = name;
        this.cardNumbers = cardNumbers;
        this.phone = phone;
        this.ussd = ussd;
        this.smsNumbers = smsNumbers;
        this.internetBank = internetBank;
        this.mobileBank = mobileBank;
        this.image = image;
        this.cardImage = cardImage;
        this.active = active;
        this.iban = iban;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public String getCardNumbers() { return cardNumbers; }
    public String getPhone() { return phone; }
    public String getUssd() { return ussd; }
    public String getSmsNumbers() { return smsNumbers; }
    /**
     * The only field besides id that can change, set by ManageBankActivity before saveSmsNumbers.
     */
    public void setSmsNumbers(String smsNumbers) { this.smsNumbers = smsNumbers; }
    public String getInternetBank() { return internetBank; }
    public String getMobileBank() { return mobileBank; }
    public String getImage() { return image; }
    public String getCardImage() { return cardImage; }
    public String getActive() { return active; }
    public String getIban() { return iban; }
}
