/*
 * Wraps a list of workers to choose from; each DorBean holds code, name, id, head image URL and a
 * checked flag, and gives its name as picker text.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

import com.quasaria.clinic.widget.picker.lib.IPickerViewData;

import java.util.ArrayList;

public class OutDoctorsbeen {
    public ArrayList<DorBean> Items;

    public static class DorBean implements IPickerViewData {
        public String WorkerCode;
        public String WorkerName;
        public boolean isChecked;
        public String WorkerId;
        public String HeadImageUrl;

        /**
         * The name comes before the code, so DorBean("a", "b", false) sets WorkerName to "a";
         * WorkerId and HeadImageUrl stay null.
         */
        public DorBean(String workerName, String workerCode,boolean isChecked) {
            WorkerCode = workerCode;
            WorkerName = workerName;
            this.isChecked=isChecked;
        }

        @Override
        public String getPickerViewText() {
            return WorkerName;
        }
    }
}
