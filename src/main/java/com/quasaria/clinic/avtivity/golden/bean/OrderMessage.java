/*
 * Carries an error code and message together with a nested VideoOrder, a video address and a user
 * id.
 */
package com.quasaria.clinic.avtivity.golden.bean;

public class OrderMessage {

    public int ErrorCode;
    public String ErrorMessage;
    public VideoOrder VideoOrder;
    public String VideoAddress;
    public String UserId;

    /**
     * Its fields use snake_case names, unlike the rest of the class, and price is kept as a
     * String.
     */
    public static class VideoOrder {

        public String order_title;
        public String title;
        public String desc;
        public String img_url;
        public String price;
        public String item_url;

    }
}
