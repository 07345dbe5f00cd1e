/*
 * Message account counters: the balance, today's present and sent counts, the unread count and the
 * total sent, each an int with a plain getter and setter. Nothing is derived or validated here.
 * Unset counters read as 0, so a missing value and a real zero cannot be told apart.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

public class SmsStatisticsBean {

    private int SMSBalance;
    private int TodayPresentNumber;
    private int TodaySendNumber;
    private int UnreadNumber;
    private int TotalSendNumber;

    public void setSMSBalance(int SMSBalance) {
        this.SMSBalance = SMSBalance;
    }

    public int getSMSBalance() {
        return SMSBalance;
    }

    public void setTodayPresentNumber(int TodayPresentNumber) {
        this.TodayPresentNumber = TodayPresentNumber;
    }

    public int getTodayPresentNumber() {
        return TodayPresentNumber;
    }

    public void setTodaySendNumber(int TodaySendNumber) {
        this.TodaySendNumber = TodaySendNumber;
    }

    public int getTodaySendNumber() {
        return TodaySendNumber;
    }

    public void setUnreadNumber(int UnreadNumber) {
        this.UnreadNumber = UnreadNumber;
    }

    public int getUnreadNumber() {
        return UnreadNumber;
    }

    public void setTotalSendNumber(int TotalSendNumber) {
        this.TotalSendNumber = TotalSendNumber;
    }

    public int getTotalSendNumber() {
        return TotalSendNumber;
    }

}
