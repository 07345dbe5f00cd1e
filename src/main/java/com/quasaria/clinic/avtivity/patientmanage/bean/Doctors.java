/*
 * Holds a list of doctors for a picker. Each DorBean gives its WorkerName as the picker text and
 * carries a checked flag.
 */
package com.quasaria.clinic.avtivity.patientmanage.bean;

import com.quasaria.clinic.widget.picker.lib.IPickerViewData;

import java.util.ArrayList;

public class Doctors {

    public ArrayList<DorBean> Items;

    public static class DorBean implements IPickerViewData {
        /**
         * WorkerId : 36807233-5b88-4065-9361-98b9743bbba0
         * WorkerCode : 1024679
         * HeadImageUrl : /Upload/HeadImage/1026605.png
         */
        public String WorkerId;
        public String WorkerCode;
        public String WorkerName;
        public String HeadImageUrl;
        public boolean isChecked;

        @Override
        public String getPickerViewText() {
            return WorkerName;
        }

        /**
         * Only the name, code and checked flag are set here, so WorkerId and HeadImageUrl stay
         * null. With no no-argument constructor, every DorBean must be built through this one.
         */
        public DorBean(String workerName, String workerCode, boolean isChecked) {
            this.WorkerCode = workerCode;
            this.WorkerName = workerName;
            this.isChecked = isChecked;
        }
    }
}
