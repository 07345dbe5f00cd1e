/*
 * A message pack with an int count Num and a double Money.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

public class SMSPackAgeBean {
    private int Num;
    private double Money;
    /**
     * Public field with no accessor, read and set directly.
     */
    public boolean isChecked;

    public void setNum(int Num) {
        this.Num = Num;
    }

    public int getNum() {
        return Num;
    }

    public void setMoney(double Money) {
        this.Money = Money;
    }

    public double getMoney() {
        return Money;
    }
}
