/*
 * Serializable page of outward processing orders for a list screen: paging counters plus a list of
 * ItemsBean rows. Each row follows the order shape of OutDetailsBeen but keeps Price,
 * ProcessCompanyId and Status as Strings and has no record list. Its processing items add a
 * ProcessNum and have neither Enabled nor a price. All accessors store and read values with no
 * checks, copying or derived values, and none of the classes declares serialVersionUID.
 */
package com.quasaria.clinic.avtivity.outwards.bean;

import java.io.Serializable;
import java.util.List;

public class OutListWorkBeen implements Serializable {


    /**
     * This is a boxed Integer, null until set; unboxing it into an int throws
     * NullPointerException.
     */
    public Integer Enabled;
    /**
     * The four paging counters are stored as given; nothing here relates them to each other or to
     * the size of Items, so callers rely on the values the setters received.
     */
    private int CurrentPage;
    private int ItemsPerPage;
    private int TotalItems;
    private int TotalPages;
    /**
     * Items is null until setItems runs, and the getter hands back this same list, not a copy.
     */
    private List<ItemsBean> Items;
    private int PatientName;

    public Integer getEnabled() {
        return Enabled;
    }

    public void setEnabled(Integer enabled) {
        Enabled = enabled;
    }

    public int getCurrentPage() {
        return CurrentPage;
    }

    public int getPatientName() {
        return PatientName;
    }

    public void setPatientName(int patientName) {
        PatientName = patientName;
    }

    public void setCurrentPage(int CurrentPage) {
        this.CurrentPage = CurrentPage;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int TotalPages) {
        this.TotalPages = TotalPages;
    }

    public int getTotalItems() {
        return TotalItems;
    }

    public void setTotalItems(int TotalItems) {
        this.TotalItems = TotalItems;
    }

    public int getItemsPerPage() {
        return ItemsPerPage;
    }

    public void setItemsPerPage(int ItemsPerPage) {
        this.ItemsPerPage = ItemsPerPage;
    }

    public List<ItemsBean> getItems() {
        return Items;
    }

    public void setItems(List<ItemsBean> Items) {
        this.Items = Items;
    }

    /**
     * One row of the list. Its nested PatientModelBean and ItemListBean are distinct types from
     * the like-named classes in OutDetailsBeen, so values cannot be assigned between the two
     * without copying field by field.
     */
    public static class ItemsBean implements Serializable {


        /**
         * Nullable Integer; it reads null, not 0, when never set.
         */
        public Integer Enabled;

        /**
         * Image is a public field used without accessors, like FinishStatus below; FinishStatus is
         * an int that reads 0 until set.
         */
        public  String Image;
        private String Id;
        private String DoctorCode;
        private String DoctorName;
        public int  FinishStatus;
        /**
         * Price is a String here, not a double as in OutDetailsBeen, so arithmetic needs parsing
         * first; Double.parseDouble throws NumberFormatException on non-numeric text and
         * NullPointerException on null.
         */
        private String Price;
        private String ProcessNum;
        /**
         * Also a String, unlike the int ProcessCompanyId in OutDetailsBeen, so comparing ids
         * across the two needs a conversion.
         */
        private String ProcessCompanyId;
        private String ProcessCompanyName;
        private String Note;
        private String PatientCode;
        private PatientModelBean PatientModel;
        private String VisitingTime;
        /**
         * Status is a String; OutDetailsBeen holds it as an int, so checks here must compare text
         * with equals rather than numbers with ==.
         */
        private String Status;
        /**
         * Null until setItemList runs; it holds this row's processing items.
         */
        private List<ItemListBean> ItemList;

        public Integer getEnabled() {
            return Enabled;
        }

        public void setEnabled(Integer enabled) {
            Enabled = enabled;
        }
        /**
         * Holds the row's own patient name, separate from PatientModel's PatientName, and nothing
         * keeps the two equal.
         */
        private String PatientName;

        public String getPatientName() {
            return PatientName;
        }

        public void setPatientName(String patientName) {
            PatientName = patientName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getDoctorCode() {
            return DoctorCode;
        }

        public void setDoctorCode(String DoctorCode) {
            this.DoctorCode = DoctorCode;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getProcessNum() {
            return ProcessNum;
        }

        public void setProcessNum(String ProcessNum) {
            this.ProcessNum = ProcessNum;
        }

        public String getProcessCompanyId() {
            return ProcessCompanyId;
        }

        public void setProcessCompanyId(String ProcessCompanyId) {
            this.ProcessCompanyId = ProcessCompanyId;
        }

        public String getProcessCompanyName() {
            return ProcessCompanyName;
        }

        public void setProcessCompanyName(String ProcessCompanyName) {
            this.ProcessCompanyName = ProcessCompanyName;
        }

        public String getNote() {
            return Note;
        }

        public void setNote(String Note) {
            this.Note = Note;
        }

        public String getPatientCode() {
            return PatientCode;
        }

        public void setPatientCode(String PatientCode) {
            this.PatientCode = PatientCode;
        }

        /**
         * Null until setPatientModel runs, so callers must check it before reading nested fields.
         */
        public PatientModelBean getPatientModel() {
            return PatientModel;
        }

        public void setPatientModel(PatientModelBean PatientModel) {
            this.PatientModel = PatientModel;
        }

        public String getVisitingTime() {
            return VisitingTime;
        }

        public void setVisitingTime(String VisitingTime) {
            this.VisitingTime = VisitingTime;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public List<ItemListBean> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemListBean> ItemList) {
            this.ItemList = ItemList;
        }

        /**
         * Same fields as OutDetailsBeen.PatientModelBean, except that Sex is a String here rather
         * than an int.
         */
        public static class PatientModelBean implements Serializable {
            public Integer Enabled;

            private String Id;
            private String PatientCode;
            private String PatientName;
            private String Sex;
            private String Age;
            /**
             * Both boolean flags default to false until set.
             */
            private boolean IsImportant;
            private boolean IsArrearage;
            private String Image;

            public Integer getEnabled() {
                return Enabled;
            }

            public void setEnabled(Integer enabled) {
                Enabled = enabled;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getPatientCode() {
                return PatientCode;
            }

            public void setPatientCode(String PatientCode) {
                this.PatientCode = PatientCode;
            }

            public String getPatientName() {
                return PatientName;
            }

            public void setPatientName(String PatientName) {
                this.PatientName = PatientName;
            }

            public String getSex() {
                return Sex;
            }

            public void setSex(String Sex) {
                this.Sex = Sex;
            }

            public String getAge() {
                return Age;
            }

            public void setAge(String Age) {
                this.Age = Age;
            }

            public boolean isIsImportant() {
                return IsImportant;
            }

            public void setIsImportant(boolean IsImportant) {
                this.IsImportant = IsImportant;
            }

            public boolean isIsArrearage() {
                return IsArrearage;
            }

            public void setIsArrearage(boolean IsArrearage) {
                this.IsArrearage = IsArrearage;
            }

            public String getImage() {
                return Image;
            }

            public void setImage(String Image) {
                this.Image = Image;
            }
        }

        /**
         * Processing item within a list row; it has its own ProcessNum but no Enabled or price
         * field.
         */
        public static class ItemListBean implements Serializable {


            private String ProcessId;
            private String ProcessNum;

            private int ProcessContent;
            private String ProcessContentName;
            private int ProcessType;
            private String ProcessTypeName;

            public String getProcessNum() {
                return ProcessNum;
            }

            public void setProcessNum(String processNum) {
                ProcessNum = processNum;
            }

            /**
             * Tooth positions as Integers, null until set; the getter returns this list itself.
             */
            private List<Integer> ToothPlace;

            public String getProcessId() {
                return ProcessId;
            }

            public void setProcessId(String ProcessId) {
                this.ProcessId = ProcessId;
            }

            public int getProcessContent() {
                return ProcessContent;
            }

            public void setProcessContent(int ProcessContent) {
                this.ProcessContent = ProcessContent;
            }

            public String getProcessContentName() {
                return ProcessContentName;
            }

            public void setProcessContentName(String ProcessContentName) {
                this.ProcessContentName = ProcessContentName;
            }

            public int getProcessType() {
                return ProcessType;
            }

            public void setProcessType(int ProcessType) {
                this.ProcessType = ProcessType;
            }

            /**
             * Returns the String field typed as Object, so callers cast it or call toString to use
             * it as text.
             */
            public Object getProcessTypeName() {
                return ProcessTypeName;
            }

            public void setProcessTypeName(String ProcessTypeName) {
                this.ProcessTypeName = ProcessTypeName;
            }

            public List<Integer> getToothPlace() {
                return ToothPlace;
            }

            public void setToothPlace(List<Integer> ToothPlace) {
                this.ToothPlace = ToothPlace;
            }
        }
    }
}
