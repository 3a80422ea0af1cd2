/*
 * One bank SMS: the owning bank's id, the joined message text and its timestamp in epoch
 * milliseconds.
 */
package com.telleza.boozbooz.models;

public class Sms {
    private long bankId, time;
    private String text;

    public Sms(long bankId, String text, long time) {
        this.bankId = bankId;
        this.text = text;
        this.time = time;
    }

    public long getBankId() { return bankId; }
    public String getText() { return text; }
    public long getTime() { return time; }
}
