/*
 * One page of reply messages: the paging counters CurrentPage, TotalPages, TotalItems and
 * ItemsPerPage, and the list of Items on that page. Each Items entry has a send time and content
 * as Strings, an int Type, and a Sender with an id, name, image and int Sex. It does not extend
 * BaseBean and declares its own paging fields, whereas SendedBean gets them from BaseBean.
 */
package com.quasaria.clinic.avtivity.shortmessage.bean;

import java.util.List;

public class ReplyImBean {

    /**
     * The four counters are independent ints stored as given. Nothing here checks that CurrentPage
     * stays within TotalPages or that the Items size matches ItemsPerPage.
     */
    private int CurrentPage;
    private int TotalPages;
    private int TotalItems;
    private int ItemsPerPage;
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
     * Items is static, so it can be built without a ReplyImBean.
     */
    public static class Items {

        private String SendTime;
        private String Content;
        private Sender Sender;
        private int Type;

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

        public void setSender(Sender Sender) {
            this.Sender = Sender;
        }

        public Sender getSender() {
            return Sender;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getType() {
            return Type;
        }

        /**
         * Sender is an inner, non-static class of Items, so each Sender object needs an enclosing
         * Items instance.
         */
        public class Sender {

            private String Id;
            private String Name;
            private String Image;
            private int Sex;

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getId() {
                return Id;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getName() {
                return Name;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }

            public String getImage() {
                return Image;
            }

            public void setSex(int Sex) {
                this.Sex = Sex;
            }

            public int getSex() {
                return Sex;
            }
        }
    }
}
