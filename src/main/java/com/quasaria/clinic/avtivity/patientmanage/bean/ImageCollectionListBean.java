/*
 * Holds the patient's image list response: Items is a list of day groups, each with its
 * AddDateTime and the ImageList of that day. Each image can be flattened into a Parcel and rebuilt
 * from one, so an image list can travel inside an Intent or Bundle.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Patient/PatientImageList: the patient's images grouped by the day they were added.
 */
public class ImageCollectionListBean {

    public ArrayList<ItemsBean> Items;

    public static class ItemsBean {

        public String AddDateTime;
        public ArrayList<ImageListBean> ImageList;

        /**
         * One image. Parcelable: the lists go to ImageCollectionEnlargeActivity and back.
         */
        public static class ImageListBean implements Parcelable {

            public String Id;
            public String ImgPath;
            public String Thumbnail;

            public ImageListBean() {
            }

            /**
             * Reads Id, ImgPath and Thumbnail in the same order that writeToParcel writes them.
             * Changing the order in only one of the two places would put values into the wrong
             * fields.
             */
            protected ImageListBean(Parcel in) {
                Id = in.readString();
                ImgPath = in.readString();
                Thumbnail = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(Id);
                dest.writeString(ImgPath);
                dest.writeString(Thumbnail);
            }

            @Override
            public int describeContents() {
                // 0 means none of the fields is a file descriptor.
                return 0;
            }

            /**
             * Parcel looks up CREATOR by this name to rebuild the object, so it must stay public,
             * static and final.
             */
            public static final Creator<ImageListBean> CREATOR = new Creator<ImageListBean>() {
                @Override
                public ImageListBean createFromParcel(Parcel in) {
                    return new ImageListBean(in);
                }

                @Override
                public ImageListBean[] newArray(int size) {
                    return new ImageListBean[size];
                }
            };
        }
    }
}
