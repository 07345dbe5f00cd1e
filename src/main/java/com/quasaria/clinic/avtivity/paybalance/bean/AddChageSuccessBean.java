package com.quasaria.clinic.avtivity.paybalance.bean;

/**
 * @ClassName 充值保存传的数据
 */

public class AddChageSuccessBean {

    /**
     * ID : f250d650-4139-43e5-80e4-6be5f21bf592
     * Flag : 0
     */
    public String ID;
    /**
     * The sample above shows Flag 0; nothing here gives other values a meaning.
     */
    public int Flag;

}
