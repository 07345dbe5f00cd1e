/*
 * One page of sent messages under BaseBean. The paging setters and getters use CurrentPage,
 * TotalPages, TotalItems and ItemsPerPage, which are not declared here and so come from BaseBean;
 * only the Items list is its own. Each Items entry holds an int id, the sender, the content, a
 * send time String, an int Type and a list of receivers as plain Strings.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

import com.quasaria.clinic.base.BaseBean;

import java.util.List;

public class SendedBean extends BaseBean {

    /**
     * Null until setItems runs.
     */
    private List<Items> Items;

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalItems(int TotalItems) {
        this.TotalItems = TotalItems;
    }

    public int getTotalItems() {
        return TotalItems;
    }

    public void setItemsPerPage(int ItemsPerPage) {
        this.ItemsPerPage = ItemsPerPage;
    }

    public int getItemsPerPage() {
        return ItemsPerPage;
    }

    public void setItems(List<Items> Items) {
        this.Items = Items;
    }

    public List<Items> getItems() {
        return Items;
    }

    /**
     * Inner, non-static class, so an instance needs an enclosing SendedBean. Id is an int here,
     * whereas every other bean here keeps Id as a String.
     */
    public class Items {
        private int Id;
        private String Sender;
        private String Content;
        private String SendTime;
        private int Type;
        /**
         * Receivers are bare Strings, unlike SendDetailsBean, which lists SendBean objects.
         */
        private List<String> Receiver;


        public void setType(int Type) {
            this.Type = Type;
        }

        public int getType() {
            return Type;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getId() {
            return Id;
        }


        public void setReceiver(List<String> Receiver) {
            this.Receiver = Receiver;
        }

        public List<String> getReceiver() {
            return Receiver;
        }

        public void setSendTime(String SendTime) {
            this.SendTime = SendTime;
        }

        public String getSendTime() {
            return SendTime;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getContent() {
            return Content;
        }

        public void setSender(String Sender) {
            this.Sender = Sender;
        }

        public String getSender() {
            return Sender;
        }
    }
}
