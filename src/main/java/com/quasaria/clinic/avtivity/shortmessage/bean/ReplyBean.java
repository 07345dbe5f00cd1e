package com.quasaria.clinic.avtivity.shortmessage.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

/**
 * A page of SMS replies (SMS_REPLY): paging fields from BaseBean plus Items, one per patient who
 * replied, with the latest reply, its time, the unread count and the sender.
 */
public class ReplyBean extends BaseBean {

    private List<Items> Items;

    public List<Items> getItems() {
        return Items;
    }

    public void setItems(List<Items> Items) {
        this.Items = Items;
    }

    public static class Items {
        private String Content;
        private String SendTime;
        private int UnReadNum;
        private SendModel SendModel;

        public String getContent() {
            return Content;
        }

        public String getSendTime() {
            return SendTime;
        }

        public int getUnReadNum() {
            return UnReadNum;
        }

        public SendModel getSendModel() {
            return SendModel;
        }
    }

    public static class SendModel {
        private String Id;
        private String Name;
        private String Image;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getImage() {
            return Image;
        }
    }
}
