/*
 * Holds one page of templates: paging counters plus Items, each with Id, Name, Content and a
 * ContentList of timed entries. All three levels implement Parcelable so a page can pass between
 * components in a Bundle. Each writeToParcel writes fields in a fixed order, and the matching
 * Parcel constructor reads them back in that same order. Lists are written with writeList and
 * restored with readList, using the element class's loader.
 */
package com.quasaria.clinic.avtivity.backvisit.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @explain 分页模版实体类
 */

public class PageMoldBean implements Parcelable {

    /**
     * CurrentPage : 0
     * TotalPages : 0
     * TotalItems : 0
     * ItemsPerPage : 0
     * Items : [{"Id":0,"Name":"","Content":"","ContentList":[]}]
     */

    public int CurrentPage;
    public int TotalPages;
    public int TotalItems;
    public int ItemsPerPage;
    public List<ItemsBean> Items;

    public static class ItemsBean implements Parcelable {
        /**
         * Id :
         * Name :
         * Content :
         * ContentList : [{"Time":0,"TimeType":0,"Content":""}]
         */

        public String Id;
        public String Name;
        public String Content;
        public List<ContentListBean> ContentList;

        public static class ContentListBean implements Parcelable {
            /**
             * Time : 0
             * TimeType : 0
             * Content :
             */

            public int Time;
            /**
             * Plain ints carried as-is; nothing in this class interprets Time or TimeType.
             */
            public int TimeType;
            public String Content;

            /**
             * CREATOR is the static field Android looks up by name to rebuild a ContentListBean
             * from a parcel; newArray only sizes an empty array.
             */
            public static final Parcelable.Creator<ContentListBean> CREATOR = new Parcelable.Creator<ContentListBean>() {
                @Override
                public ContentListBean createFromParcel(Parcel source) {
                    return new ContentListBean(source);
                }

                @Override
                public ContentListBean[] newArray(int size) {
                    return new ContentListBean[size];
                }
            };

            public ContentListBean() {
            }

            /**
             * Returns 0 because none of these beans writes file descriptors into the parcel.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes Time, TimeType and Content in that order. A parcel carries no field names, so
             * the reading constructor must use the same sequence.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.Time);
                dest.writeInt(this.TimeType);
                dest.writeString(this.Content);
            }

            /**
             * Reads the three values in the order writeToParcel wrote them; swapping either side
             * shifts every later value, such as reading Content's bytes as TimeType.
             */
            protected ContentListBean(Parcel in) {
                this.Time = in.readInt();
                this.TimeType = in.readInt();
                this.Content = in.readString();
            }
        }

        public static final Parcelable.Creator<ItemsBean> CREATOR = new Parcelable.Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };

        public ItemsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            dest.writeString(this.Name);
            dest.writeString(this.Content);
            // writeList stores each ContentListBean with its class name before its fields, which
            // is why the reader passes a class loader that can resolve ContentListBean.
            dest.writeList(this.ContentList);
        }

        protected ItemsBean(Parcel in) {
            this.Id = in.readString();
            this.Name = in.readString();
            this.Content = in.readString();
            // The list is always created before readList fills it, so a ContentList that was null
            // when written comes back as an empty list, not null.
            this.ContentList = new ArrayList<ContentListBean>();
            in.readList(this.ContentList, ContentListBean.class.getClassLoader());
        }
    }

    public PageMoldBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The four counters go first, then the list, matching the read order in the Parcel
        // constructor.
        dest.writeInt(this.CurrentPage);
        dest.writeInt(this.TotalPages);
        dest.writeInt(this.TotalItems);
        dest.writeInt(this.ItemsPerPage);
        dest.writeList(this.Items);
    }

    protected PageMoldBean(Parcel in) {
        this.CurrentPage = in.readInt();
        this.TotalPages = in.readInt();
        this.TotalItems = in.readInt();
        this.ItemsPerPage = in.readInt();
        // As with ContentList, Items is created fresh before reading, so a null Items comes back
        // empty after a round trip.
        this.Items = new ArrayList<ItemsBean>();
        in.readList(this.Items, ItemsBean.class.getClassLoader());
    }

    /**
     * Lets Android rebuild a whole page; each nested ItemsBean and ContentListBean is rebuilt
     * through its own CREATOR as readList reaches it.
     */
    public static final Creator<PageMoldBean> CREATOR = new Creator<PageMoldBean>() {
        @Override
        public PageMoldBean createFromParcel(Parcel source) {
            return new PageMoldBean(source);
        }

        @Override
        public PageMoldBean[] newArray(int size) {
            return new PageMoldBean[size];
        }
    };
}
