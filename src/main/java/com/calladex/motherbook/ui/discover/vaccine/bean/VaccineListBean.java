/*
 * Models a two-level plan: the root holds a list of age groups, and each group holds a list of
 * vaccines. Every field starts as null or 0 and is only read through getters, except vischeck,
 * which setVischeck changes in place.
 */
package com.calladex.motherbook.ui.discover.vaccine.bean;

import java.util.List;

/**
 * The vaccination plan, grouped by age.
 */
public class VaccineListBean {

    /**
     * Stays null until filled, because the class creates no list of its own; code that loops over
     * it must check for null first.
     */
    private List<VaccineidBean> vaccineid;

    public List<VaccineidBean> getVaccineid() {
        return vaccineid;
    }

    /**
     * One age group and its vaccines.
     */
    public static class VaccineidBean {

        private String typename;
        private List<VaccinelistBean> vaccinelist;

        public String getTypename() {
            return typename;
        }

        public List<VaccinelistBean> getVaccinelist() {
            return vaccinelist;
        }

        /**
         * One vaccine; vischeck is 0 until it is ticked as given, vstatu 0 hides its status label.
         */
        public static class VaccinelistBean {

            private String vid;
            private String vtitle;
            private String vsummury;
            private int vischeck;
            private int vstatu;

            public String getVid() {
                return vid;
            }

            public String getVtitle() {
                return vtitle;
            }

            public String getVsummury() {
                return vsummury;
            }

            public int getVischeck() {
                return vischeck;
            }

            /**
             * The only setter in the whole tree, so ticking a vaccine changes this object in
             * place, and every list or holder that shares the object sees the new value.
             */
            public void setVischeck(int vischeck) {
                this.vischeck = vischeck;
            }

            public int getVstatu() {
                return vstatu;
            }
        }
    }
}
