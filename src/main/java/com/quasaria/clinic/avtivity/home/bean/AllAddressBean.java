package com.quasaria.clinic.avtivity.home.bean;

import java.util.List;

/**
 * Region list: provinces with their cities and districts.
 */
public class AllAddressBean {

    /**
     * Field names are kept exactly as written: PC, P, CC, C, D, DC. Most are text.
     */
    public String VersionNum;
    public List<ItemsBean> Items;

    public static class ItemsBean {
        /**
         * PC : province code
         * P : province name
         */

        public String PC;
        public String P;
        public List<CityBean> city;

        public static class CityBean {
            /**
             * CC : city code
             * C : city name
             */

            public String CC;
            public String C;
            /**
             * Typed Object, not String, so callers must check its runtime type. District names are
             * read from district instead.
             */
            public Object D;
            public List<DistrictBean> district;

            public static class DistrictBean {
                /**
                 * DC : district code
                 * D : district name
                 */

                public String DC;
                public String D;
            }
        }
    }
}
